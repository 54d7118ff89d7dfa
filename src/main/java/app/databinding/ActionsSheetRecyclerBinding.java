/*
 * Wraps the actions_sheet_recycler layout, whose root view is itself a RecyclerView, so the
 * binding exposes that one view under two names. Callers either inflate the layout through an
 * inflate overload or hand an already inflated root to bind. Both routes end in bind, which only
 * null-checks and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

public final class ActionsSheetRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView actionsSheetRecycler;

  private ActionsSheetRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView actionsSheetRecycler) {
    this.rootView = rootView;
    this.actionsSheetRecycler = actionsSheetRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.actions_sheet_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsSheetRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is cast directly; a root that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView actionsSheetRecycler = (RecyclerView) rootView;

    return new ActionsSheetRecyclerBinding((RecyclerView) rootView, actionsSheetRecycler);
  }
}
