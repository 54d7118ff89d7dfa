/*
 * Binds the activity_file_workflows layout to typed references, with a LinearLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind finds the back button, fragment
 * container, filename and title text views and toolbar beneath that root and stores each in a
 * public final field. Callers may also call bind directly on a root they inflated themselves, and
 * the checks are the same either way. A layout lacking any of the five ids fails once, in bind,
 * with a NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFileWorkflowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView textFilename;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout toolbar;

  private ActivityFileWorkflowsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonBack, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TextView textFilename, @NonNull TextView textTitle, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.fragmentContainer = fragmentContainer;
    this.textFilename = textFilename;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileWorkflowsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // nothing is attached; the caller adds the root to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileWorkflowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately so that root stays the layout's own top view, which is what bind expects. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_file_workflows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileWorkflowsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.text_filename;
      TextView textFilename = ViewBindings.findChildViewById(rootView, id);
      if (textFilename == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new ActivityFileWorkflowsBinding((LinearLayout) rootView, buttonBack, fragmentContainer,
          textFilename, textTitle, toolbar);
    }
    // getResourceName gives the full name of the id, so a layout missing text_title reports a name
    // ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
