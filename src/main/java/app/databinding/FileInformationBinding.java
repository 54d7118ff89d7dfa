/*
 * Binds a constraint layout that holds a fragment container and a toolbar, giving callers typed
 * fields for both. inflate creates the views and passes them to bind, which rejects a tree lacking
 * either id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class FileInformationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragment;

  public final Toolbar toolbar;

  private FileInformationBinding(ConstraintLayout rootView,
      FragmentContainerView fragment, Toolbar toolbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FileInformationBinding inflate(LayoutInflater inflater) {
    // Overload with no parent: the view is built with default layout params and left unattached.
    return inflate(inflater, null, false);
  }

  public static FileInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root for this layout. The fragment container is checked before the
   * toolbar, so a tree missing both reports the fragment id.
   */
  public static FileInformationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FileInformationBinding((ConstraintLayout) rootView, fragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
