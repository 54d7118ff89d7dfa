/*
 * Binds the fragment_step_header layout to eleven views under a ConstraintLayout root. These are a
 * type chip, a thumbnail image, a nested ConstraintLayout, and eight text views: title,
 * description, status, due date, file name, file path, reason for change and reason-for-change
 * content. inflate produces the tree, and bind resolves every id in the order the fields are
 * declared, storing each in a public final field. The constructor is private, so bind, reached
 * directly or through inflate, is the only way to get an instance. Any id the layout lacks stops
 * binding at that point with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipType;

  @NonNull
  public final ShapeableImageView imageThumbnail;

  /**
   * A ConstraintLayout nested inside the root. Views placed inside it are still found by the
   * lookups in bind, which search all descendants of rootView.
   */
  @NonNull
  public final ConstraintLayout layoutFileDetails;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textFilePath;

  @NonNull
  public final TextView textReasonForChange;

  @NonNull
  public final TextView textReasonForChangeContent;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  private StepHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipType,
      @NonNull ShapeableImageView imageThumbnail, @NonNull ConstraintLayout layoutFileDetails,
      @NonNull TextView textDescription, @NonNull TextView textDueDate,
      @NonNull TextView textFileName, @NonNull TextView textFilePath,
      @NonNull TextView textReasonForChange, @NonNull TextView textReasonForChangeContent,
      @NonNull TextView textStatus, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.chipType = chipType;
    this.imageThumbnail = imageThumbnail;
    this.layoutFileDetails = layoutFileDetails;
    this.textDescription = textDescription;
    this.textDueDate = textDueDate;
    this.textFileName = textFileName;
    this.textFilePath = textFilePath;
    this.textReasonForChange = textReasonForChange;
    this.textReasonForChangeContent = textReasonForChangeContent;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens separately so that
    // bind gets the inflated root and not the parent, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported: a layout lacking
      // both text_status and text_title reports text_status.
      id = R.id.chip_type;
      Chip chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      // The generic result is cast at this assignment, so a view of another class under
      // image_thumbnail throws ClassCastException instead of being reported as missing.
      ShapeableImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_file_details;
      ConstraintLayout layoutFileDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileDetails == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_due_date;
      TextView textDueDate = ViewBindings.findChildViewById(rootView, id);
      if (textDueDate == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_file_path;
      TextView textFilePath = ViewBindings.findChildViewById(rootView, id);
      if (textFilePath == null) {
        break missingId;
      }

      id = R.id.text_reason_for_change;
      TextView textReasonForChange = ViewBindings.findChildViewById(rootView, id);
      if (textReasonForChange == null) {
        break missingId;
      }

      id = R.id.text_reason_for_change_content;
      TextView textReasonForChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (textReasonForChangeContent == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new StepHeaderBinding((ConstraintLayout) rootView, chipType, imageThumbnail,
          layoutFileDetails, textDescription, textDueDate, textFileName, textFilePath,
          textReasonForChange, textReasonForChangeContent, textStatus, textTitle);
    }
    // getResourceName gives the full resource name for the failing id, for example one ending in
    // id/text_due_date, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
