/*
 * Holds typed references to every required child of the upload suggestion item layout, whose root
 * is a MaterialCardView. These include buttons, a status container, two ConstraintLayout groups, a
 * guideline, images, a progress bar and text views. Both inflate overloads build the layout and
 * pass its root to bind, which resolves nineteen child IDs in a fixed order and constructs the
 * binding only when all are found. The first ID that cannot be found is named in a
 * NullPointerException, and no partial binding is returned.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class UploadSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonReview;

  @NonNull
  public final MaterialButton buttonUpload;

  @NonNull
  public final FrameLayout containerUploadStatus;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references, rather than changing each one separately.
   */
  @NonNull
  public final Group groupSuggestion;

  @NonNull
  public final Group groupUploadError;

  /**
   * Typed as plain View, so bind accepts whatever view type carries this ID; only View methods are
   * reachable through this field.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final ImageView imageFolder;

  @NonNull
  public final ImageView imageMenuIcon;

  @NonNull
  public final ImageView imageShadow;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ImageView imageUploadError;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textPhotosCount;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTapToRetry;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUploadError;

  /**
   * Private, so instances come only from bind, which has found every argument under the root
   * before this runs.
   */
  private UploadSuggestionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonReview, @NonNull MaterialButton buttonUpload,
      @NonNull FrameLayout containerUploadStatus, @NonNull Group groupSuggestion,
      @NonNull Group groupUploadError, @NonNull View guideline, @NonNull ImageView imageDone,
      @NonNull ImageView imageFolder, @NonNull ImageView imageMenuIcon,
      @NonNull ImageView imageShadow, @NonNull ImageView imageThumbnail,
      @NonNull ImageView imageUploadError, @NonNull ImageView moreMenu,
      @NonNull ProgressBar progress, @NonNull TextView textPhotosCount,
      @NonNull TextView textSubtitle, @NonNull TextView textTapToRetry,
      @NonNull TextView textTitle, @NonNull TextView textUploadError) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.buttonUpload = buttonUpload;
    this.containerUploadStatus = containerUploadStatus;
    this.groupSuggestion = groupSuggestion;
    this.groupUploadError = groupUploadError;
    this.guideline = guideline;
    this.imageDone = imageDone;
    this.imageFolder = imageFolder;
    this.imageMenuIcon = imageMenuIcon;
    this.imageShadow = imageShadow;
    this.imageThumbnail = imageThumbnail;
    this.imageUploadError = imageUploadError;
    this.moreMenu = moreMenu;
    this.progress = progress;
    this.textPhotosCount = textPhotosCount;
    this.textSubtitle = textSubtitle;
    this.textTapToRetry = textTapToRetry;
    this.textTitle = textTitle;
    this.textUploadError = textUploadError;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned card has no parent and no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater; the view is always inflated detached and then added
    // with addView. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(LayoutResources.item_upload_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error path below. The String
    // declared afterwards may reuse the name missingId because labels live in a separate
    // namespace.
    missingId: {
      // Setting id before each lookup keeps the last attempted ID in id, which is exactly the
      // missing one when a break happens. For example, if all views through image_shadow resolve
      // and image_thumbnail does not, the message names image_thumbnail.
      id = ResourceIds.button_review;
      MaterialButton buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = ResourceIds.button_upload;
      MaterialButton buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = ResourceIds.container_upload_status;
      FrameLayout containerUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadStatus == null) {
        break missingId;
      }

      id = ResourceIds.group_suggestion;
      // findChildViewById is generic, so the result arrives already typed as Group. A view of an
      // incompatible type under this ID fails with a ClassCastException at this assignment.
      Group groupSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (groupSuggestion == null) {
        break missingId;
      }

      id = ResourceIds.group_upload_error;
      Group groupUploadError = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadError == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.image_done;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = ResourceIds.image_folder;
      ImageView imageFolder = ViewBindings.findChildViewById(rootView, id);
      if (imageFolder == null) {
        break missingId;
      }

      id = ResourceIds.image_menu_icon;
      ImageView imageMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMenuIcon == null) {
        break missingId;
      }

      id = ResourceIds.image_shadow;
      ImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      id = ResourceIds.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = ResourceIds.image_upload_error;
      ImageView imageUploadError = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadError == null) {
        break missingId;
      }

      id = ResourceIds.more_menu;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.text_photos_count;
      TextView textPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotosCount == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_tap_to_retry;
      TextView textTapToRetry = ViewBindings.findChildViewById(rootView, id);
      if (textTapToRetry == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_upload_error;
      TextView textUploadError = ViewBindings.findChildViewById(rootView, id);
      if (textUploadError == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two same-typed arguments, such as two ImageViews, would still compile but bind
      // the wrong views.
      return new UploadSuggestionItemBinding((MaterialCardView) rootView, buttonReview,
          buttonUpload, containerUploadStatus, groupSuggestion, groupUploadError, guideline,
          imageDone, imageFolder, imageMenuIcon, imageShadow, imageThumbnail, imageUploadError,
          moreMenu, progress, textPhotosCount, textSubtitle, textTapToRetry, textTitle,
          textUploadError);
    }
    // Reached only via a break. getResourceName converts the integer ID to its package-qualified
    // resource name, and itself throws Resources.NotFoundException for an ID these resources do
    // not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
