/*
 * Converts workflow step comments into the comments library's Comment model for
 * StepCommentsAdapter. Authors and every mentioned assignee go through the same Assignee-to-User
 * conversion.
 */
package com.welsafen.workflows.ui.step.comments

import com.welsafen.comments.api.Comment
import com.welsafen.comments.api.User as User3
import app.text.empty
import app.workflow2.Assignee
import app.workflow2.Comment as StepComment

fun StepCommentsAdapter.submitList(comments: List<StepComment>) = submitList(
  comments.map {
    Comment(
      id = it.id,
      author = it.author.toUser(),
      message = it.message,
      timestamp = it.timestamp,
      mentioned = it.mentioned.mapValues { (_, value) -> value.toUser() }
    )
  }
)

/**
 * typeName is always set to an empty string.
 */
private fun Assignee.toUser(): User3 {
  return User3(
    id = id,
    firstName = firstName,
    lastName = lastName,
    userName = username,
    email = email,
    typeName = String.empty(),
    avatarEndpoint = avatarUrl
  )
}
