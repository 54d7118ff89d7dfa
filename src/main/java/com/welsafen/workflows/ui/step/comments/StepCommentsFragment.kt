/*
 * Shows the comments of one workflow step, which it finds by the step id in its arguments, using
 * the activity-scoped WorkflowStepsViewModel. On each Loaded details state, it finds the step
 * again, refreshes the list and the header count, and decides whether to show the add-comment row.
 * Only IN_PROGRESS steps get that row, with the current user's avatar, and tapping it opens
 * AddCommentDialog.
 */
package com.welsafen.workflows.ui.step.comments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.workflows.ui.steps.DetailsItemState
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import app.binding.StepCommentsBinding
import io.getstream.avatarview.coil.loadImage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.res.LayoutIds
import app.res.StringResources
import workflow.model.TaskStatus
import app.util2.AvatarLabels.getUserInitials
import app.core.ClientInfoHolder

class StepCommentsFragment : Fragment(LayoutIds.fragment_step_comments) {

  companion object Factory {
    private const val EXTRA_STEP_ID = "EXTRA_STEP_ID"

    /**
     * The step id is kept in the arguments Bundle, so it is restored when the fragment is
     * re-created.
     */
    fun newInstance(stepId: String): StepCommentsFragment = StepCommentsFragment().apply {
      arguments = bundleOf(EXTRA_STEP_ID to stepId)
    }
  }

  private val binding by viewBinding(StepCommentsBinding::bind)
  private val stepId by extra<String>(EXTRA_STEP_ID)
  private val viewModel by activityViewModel<WorkflowStepsViewModel>()
  private val prefs by inject<CurrentUserPrefsManager>()
  /**
   * The adapter is created lazily, on first use in onViewCreated, when childFragmentManager can be
   * read.
   */
  private val adapter by lazy { StepCommentsAdapter(childFragmentManager) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    super.onViewCreated(view, savedInstanceState)
    comments.layoutManager = LinearLayoutManager(requireContext())
    comments.adapter = adapter

    viewModel.detailsItem().collectWithLifecycle(viewLifecycleOwner) {
      // Loading and other states leave the current list and header unchanged.
      if (it !is DetailsItemState.Loaded) return@collectWithLifecycle
      val detailsItem = it.detailsItem
      // first throws if the loaded item has no step with this id.
      val step = detailsItem.steps.first { it.id == stepId }
      adapter.submitList(step.comments)
      textHeader.text = getString(StringResources.comments_counted, step.comments.size)
      textUpcoming.isVisible = step.status == TaskStatus.NOT_STARTED
      // Each Loaded emission starts a new coroutine in the fragment's lifecycleScope, not the view
      // lifecycle's scope.
      lifecycleScope.launch {
        // Only a step in progress accepts new comments
        if (step.status != TaskStatus.IN_PROGRESS) {
          groupAddComment.isGone = true
          return@launch
        }

        val name = prefs.get(UserPrefs.FullName)
        val initials = getUserInitials(name)
        val avatarPath = prefs.get(UserPrefs.AvatarUrl)
          .takeIf { it.isNotEmpty() }
          ?.let { "https://${ClientInfoHolder.clientInfo.domainUrl()}$it" }
        avatarPath?.let { binding.avatarView.loadImage(it) } ?: binding.avatarView.setAvatarInitials(initials)
        textAddComment.setOnClickListener {
          AddCommentDialog.show(childFragmentManager, detailsItem.workflowId, step)
        }
        // The row is made visible only after the avatar and the click listener are set.
        groupAddComment.isVisible = true
      }
    }
  }
}
