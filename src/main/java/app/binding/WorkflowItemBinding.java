/*
 * Binds one workflow list item, a CardView, to its type chip, file row, status badge, text fields
 * and an embedded assignee group. inflate creates the card and passes its root to bind, which
 * looks up each child by id in a fixed order. The assignee group is found as a plain view and
 * handed to MultiAvatarBinding.bind, so its four avatars are checked as part of binding this item.
 * The first absent view, at either level, ends binding with a NullPointerException that names its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.chip.Chip;

public final class WorkflowItemBinding implements ViewBinding {
  /**
   * The card is the item's root and is returned by getRoot for adding to a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Chip chipType;

  @NonNull
  public final LinearLayout containerFile;

  @NonNull
  public final ImageView imageFileIcon;

  /**
   * A nested binding rather than a view: callers reach the avatars through
   * layoutAssignees.avatarFirst and its siblings.
   */
  @NonNull
  public final MultiAvatarBinding layoutAssignees;

  @NonNull
  public final FrameLayout statusBadge;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  private WorkflowItemBinding(@NonNull CardView rootView, @NonNull Chip chipType,
      @NonNull LinearLayout containerFile, @NonNull ImageView imageFileIcon,
      @NonNull MultiAvatarBinding layoutAssignees, @NonNull FrameLayout statusBadge,
      @NonNull TextView textDueDate, @NonNull TextView textFileName, @NonNull TextView textStatus,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.chipType = chipType;
    this.containerFile = containerFile;
    this.imageFileIcon = imageFileIcon;
    this.layoutAssignees = layoutAssignees;
    this.statusBadge = statusBadge;
    this.textDueDate = textDueDate;
    this.textFileName = textFileName;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkflowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card; callers that need parent layout params should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkflowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.view_workflow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkflowItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Each break leaves this block with id set to the failing lookup; a full pass returns from
    // inside it.
    missingId: {
      id = ViewIds.chipType;
      Chip chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = ViewIds.container_file;
      LinearLayout containerFile = ViewBindings.findChildViewById(rootView, id);
      if (containerFile == null) {
        break missingId;
      }

      id = ViewIds.imageFileIcon;
      ImageView imageFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFileIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutAssignees;
      // Looked up as a plain View because the view is only a container to hand to the nested bind.
      View layoutAssigneesView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssigneesView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, so a missing avatar is reported by
      // its own id. For example, without avatar_third the message names avatar_third, and
      // status_badge and the later ids are never checked. It also casts this view to
      // ConstraintLayout.
      MultiAvatarBinding layoutAssignees = MultiAvatarBinding.bind(layoutAssigneesView);

      // Lookups after the nested bind run only when the whole assignee group is complete.
      id = ViewIds.status_badge;
      FrameLayout statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = ViewIds.textDueDate;
      TextView textDueDate = ViewBindings.findChildViewById(rootView, id);
      if (textDueDate == null) {
        break missingId;
      }

      id = ViewIds.textFileName;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = ViewIds.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CardView.
      return new WorkflowItemBinding((CardView) rootView, chipType, containerFile, imageFileIcon,
          layoutAssignees, statusBadge, textDueDate, textFileName, textStatus, textTitle);
    }
    // Only lookups at this level reach here; failures inside the assignee group were already
    // thrown by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
