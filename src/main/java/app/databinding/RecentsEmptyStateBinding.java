/*
 * Binds a layout whose root scroll view is its only exposed view. No children are looked up, so
 * bind can fail only on a null or wrongly typed root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

public final class RecentsEmptyStateBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ScrollView emptyView;

  private RecentsEmptyStateBinding(ScrollView rootView, ScrollView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static RecentsEmptyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecentsEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recents_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentsEmptyStateBinding bind(View rootView) {
    // Checked here because no lookup runs in this method; a null root would otherwise pass the
    // cast below and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView and the root are the same object.
    ScrollView emptyView = (ScrollView) rootView;

    return new RecentsEmptyStateBinding((ScrollView) rootView, emptyView);
  }
}
