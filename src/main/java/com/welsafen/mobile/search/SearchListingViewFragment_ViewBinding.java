/*
 * Binds the fragment's five view fields from a root view and wires the retry button's clicks to
 * retry(), then undoes all of it in unbind. Every lookup is required, so a layout missing one of
 * these ids fails in the constructor instead of leaving a null field. unbind may run only once per
 * binding.
 */
package com.welsafen.mobile.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class SearchListingViewFragment_ViewBinding implements Unbinder {
  private SearchListingViewFragment target;

  /**
   * The retry button is kept here as well, so its listener can still be removed after the
   * fragment's field is nulled.
   */
  private View retryButtonView;

  public SearchListingViewFragment_ViewBinding(final SearchListingViewFragment target,
      View source) {
    this.target = target;

    target.errorLabel = Utils.findRequiredViewAsType(source, R.id.search_listing_view_error_label, "field 'errorLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_listing_view_error_retry, "field 'retryButton' and method 'retry'");
    target.retryButton = Utils.castView(view, R.id.search_listing_view_error_retry, "field 'retryButton'", Button.class);
    retryButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls retry() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry();
      }
    });
    target.listOverlay = Utils.findRequiredViewAsType(source, R.id.search_listing_view, "field 'listOverlay'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.search_no_results, "field 'noResultsView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchListingViewFragment target = this.target;
    // target is nulled on the first unbind, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLabel = null;
    target.retryButton = null;
    target.listOverlay = null;
    target.recyclerView = null;
    target.noResultsView = null;

    // Clearing the listener stops the button from keeping a reference back to the fragment.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
