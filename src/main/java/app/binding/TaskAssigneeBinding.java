/*
 * Wraps the assignee layout, a ConstraintLayout holding one AvatarView and two TextViews, behind
 * typed final fields. Callers either inflate the layout or bind an existing view. Both paths end
 * in bind, which checks the children in order and fails on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import io.getstream.avatarview.AvatarView;

public final class TaskAssigneeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView assigneeAvatar;

  /**
   * Both text fields are plain TextViews, so any TextView subclass in the layout also matches.
   */
  @NonNull
  public final TextView assigneeName;

  @NonNull
  public final TextView assigneeStatus;

  private TaskAssigneeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView assigneeAvatar, @NonNull TextView assigneeName,
      @NonNull TextView assigneeStatus) {
    this.rootView = rootView;
    this.assigneeAvatar = assigneeAvatar;
    this.assigneeName = assigneeName;
    this.assigneeStatus = assigneeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root while false defers attachment, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_task_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAssigneeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // failed.
    missingId: {
      id = ViewIds.assigneeAvatar;
      AvatarView assigneeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (assigneeAvatar == null) {
        break missingId;
      }

      id = ViewIds.assigneeName;
      TextView assigneeName = ViewBindings.findChildViewById(rootView, id);
      if (assigneeName == null) {
        break missingId;
      }

      // Reaching this lookup means the avatar and name were already found; only the status can
      // fail here.
      id = ViewIds.assigneeStatus;
      TextView assigneeStatus = ViewBindings.findChildViewById(rootView, id);
      if (assigneeStatus == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new TaskAssigneeBinding((ConstraintLayout) rootView, assigneeAvatar, assigneeName,
          assigneeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name rather than returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
