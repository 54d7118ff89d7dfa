/*
 * Describes a chip as resource ids for its icon, text and background color, with preset instances
 * that the workflow helpers choose from. The text stays unresolved until getString is given a
 * Context.
 */
package app.workflow

import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringResources
import app.text.TextResource
import android.content.Context

/**
 * icon and backgroundColor hold resource ids. backgroundColor defaults to the card outline color,
 * which every preset except the two disabled ones uses.
 */
class ChipData(val icon: Int, private val text: TextResource, val backgroundColor: Int = ColorRes.colorCardOutline) {
  companion object {
    val workflowDefault = ChipData(DrawableRes.ic_workflow_review_and_approval, TextResource.from(StringResources.workflow_review_approve))
    val workflowDisabled = ChipData(
      DrawableRes.ic_workflow_review_and_approval,
      TextResource.from(StringResources.workflows_unsupported_chip_text),
      ColorRes.chipWarningBackground
    )
    val taskDisabled = ChipData(
      DrawableRes.ic_task,
      TextResource.from(StringResources.workflows_unsupported_chip_text),
      ColorRes.chipWarningBackground
    )
    val taskTodo = ChipData(DrawableRes.ic_to_do, TextResource.from(StringResources.workflow_todo))
    val taskReview = ChipData(DrawableRes.ic_review, TextResource.from(StringResources.workflow_review))
    val taskApproval = ChipData(DrawableRes.ic_approval, TextResource.from(StringResources.workflow_approval))
  }

  fun getString(context: Context) = text.getString(context)
}
