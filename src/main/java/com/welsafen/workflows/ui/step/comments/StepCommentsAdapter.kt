/*
 * Binds each comment row: the author's avatar image or initials, the author's name joined with a
 * relative time, and spanned message text with tappable links. The fragment manager is passed to
 * getSpannedString.
 */
package com.welsafen.workflows.ui.step.comments

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welsafen.comments.api.Comment
import com.welsafen.comments.ui.adapter.BindingListAdapter
import com.welsafen.comments.ui.adapter.getSpannedString
import app.binding.ViewCommentBinding
import app.datetime.RelativeTimeFormatter.formatRelativeTime
import io.getstream.avatarview.coil.loadImage
import app.text.joinToStringWithDot

class StepCommentsAdapter(private val fragmentManager: FragmentManager) : BindingListAdapter<ViewCommentBinding>() {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewCommentBinding
    get() = ViewCommentBinding::inflate

  override fun ViewCommentBinding.bind(comment: Comment) {
    // Clearing the initials first means a recycled row does not keep the previous author's
    // initials when an avatar image is loaded.
    assigneeAvatar.setAvatarInitials(null)
    comment.author.avatarUrl
      ?.let { assigneeAvatar.loadImage(it) }
      ?: assigneeAvatar.setAvatarInitials(comment.author.getInitials())

    assigneeNameAndDate.text = listOf(
      comment.author.fullName,
      formatRelativeTime(comment.timestamp, root.resources),
    ).joinToStringWithDot()
    commentContent.text = comment.getSpannedString(root.context, fragmentManager)
    // Without LinkMovementMethod, the clickable spans in the text would not respond to taps.
    commentContent.movementMethod = LinkMovementMethod.getInstance()
  }
}
