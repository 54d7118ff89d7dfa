/*
 * Gives typed access to a layout's date text and next button. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and wraps them, or throws naming the
 * first one it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class BlankFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView date;

  public final Button next;

  private BlankFragmentBinding(ConstraintLayout rootView, TextView date,
      Button next) {
    this.rootView = rootView;
    this.date = date;
    this.next = next;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlankFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlankFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The explicit addView below then attaches it, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlankFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new BlankFragmentBinding((ConstraintLayout) rootView, date, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
