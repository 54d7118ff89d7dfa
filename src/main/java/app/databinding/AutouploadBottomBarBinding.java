/*
 * Binds the autoupload bottom bar layout: three ImageButtons, two Guidelines, a plain View that
 * positions the counter, and a RoundBackgroundTextView counter, all inside a ConstraintLayout
 * root. The inflate methods create the root and pass it to bind. bind resolves the seven children
 * one by one in a fixed order and returns a binding only when all seven exist. The first missing
 * id ends the search, so the error names only that id even if later ones are missing too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.view.RoundBackgroundTextView;

public final class AutouploadBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton autouploadBottomBarCamera;

  @NonNull
  public final ImageButton autouploadBottomBarCloud;

  @NonNull
  public final ImageButton autouploadBottomBarSettings;

  /**
   * Guidelines are looked up like any other child, so bind fails unless the layout gives both of
   * them the ids it searches for.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Typed as plain View because bind looks it up with no narrower type. It is still required, so
   * its absence also throws.
   */
  @NonNull
  public final View uploadFilesCounterPositionHelper;

  @NonNull
  public final RoundBackgroundTextView uploadedFilesCounter;

  private AutouploadBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton autouploadBottomBarCamera,
      @NonNull ImageButton autouploadBottomBarCloud,
      @NonNull ImageButton autouploadBottomBarSettings, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull View uploadFilesCounterPositionHelper,
      @NonNull RoundBackgroundTextView uploadedFilesCounter) {
    this.rootView = rootView;
    this.autouploadBottomBarCamera = autouploadBottomBarCamera;
    this.autouploadBottomBarCloud = autouploadBottomBarCloud;
    this.autouploadBottomBarSettings = autouploadBottomBarSettings;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.uploadFilesCounterPositionHelper = uploadFilesCounterPositionHelper;
    this.uploadedFilesCounter = uploadedFilesCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutouploadBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching. The returned root has no
    // parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutouploadBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.autoupload_bottom_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutouploadBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.autoupload_bottom_bar_camera;
      ImageButton autouploadBottomBarCamera = ViewBindings.findChildViewById(rootView, id);
      if (autouploadBottomBarCamera == null) {
        break missingId;
      }

      id = R.id.autoupload_bottom_bar_cloud;
      ImageButton autouploadBottomBarCloud = ViewBindings.findChildViewById(rootView, id);
      if (autouploadBottomBarCloud == null) {
        break missingId;
      }

      id = R.id.autoupload_bottom_bar_settings;
      ImageButton autouploadBottomBarSettings = ViewBindings.findChildViewById(rootView, id);
      if (autouploadBottomBarSettings == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.upload_files_counter_position_helper;
      View uploadFilesCounterPositionHelper = ViewBindings.findChildViewById(rootView, id);
      if (uploadFilesCounterPositionHelper == null) {
        break missingId;
      }

      id = R.id.uploaded_files_counter;
      // findChildViewById hands back the view as the declared type. If the id belongs to a view of
      // another class, the assignment fails with ClassCastException instead of reaching the null
      // check.
      RoundBackgroundTextView uploadedFilesCounter = ViewBindings.findChildViewById(rootView, id);
      if (uploadedFilesCounter == null) {
        break missingId;
      }

      return new AutouploadBottomBarBinding((ConstraintLayout) rootView,
          autouploadBottomBarCamera, autouploadBottomBarCloud, autouploadBottomBarSettings,
          guideline1, guideline2, uploadFilesCounterPositionHelper, uploadedFilesCounter);
    }
    // Runs only after a break, with id set to the lookup that failed. For example, if the cloud
    // button is absent, id is R.id.autoupload_bottom_bar_cloud and the message names that
    // resource. The five later lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
