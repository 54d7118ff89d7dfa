package com.welsafen.uicomponents.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.NetworkStatus
import app.text.empty
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.StringResources
import com.welsafen.uicomponents.UiComponentIds
import io.getstream.avatarview.AvatarView
import listing.NotificationItemBinding

class CollapsableNotification @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = NotificationItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.root.setOnClickListener { this.onRootClick() }
    }

    var listener: UiStateListener? = null

    var title: CharSequence = String.empty()
        set(value) {
            // If the text shown after setting differs from the value passed, expansion is
            // requested through the listener. currentUiState changes only when setUiState is
            // called back.
            binding.textTitle.setText(value) {
                if(binding.textTitle.text.toString() != value.toString()) {
                    if(!currentUiState.canExpand) {
                        changeUiState(currentUiState.copy(canExpand = true))
                    }
                }
            }
            field = value
        }

    private var currentUiState = UiState()

    private var expand = false
        set(value) {
            if (value) {
                expandTitle()
                binding.imageChevron.rotation = 0f
                binding.contentContainer.show()
            } else {
                collapseTitle()
                binding.imageChevron.rotation = 180f
                binding.contentContainer.gone()
            }
            field = value
        }

    private var currentAnimator: Animator? = null

    /**
     * This only notifies the listener; with no listener set, the view keeps its current state.
     */
    private fun changeUiState(uiState: UiState, manually: Boolean = false) {
        listener?.changeUiState(uiState, manually)
    }

    private fun onRootClick() {
        // While offline, an unread item stays collapsed and unread, and only a snackbar is shown.
        if(currentUiState.unreadIndicator && !NetworkStatus.isAvailable(context)){
            SnackbarUtils.showMessage(this, StringResources.no_internet_connection)
            return
        }
        animateExpand(!currentUiState.expanded)
        changeUiState(currentUiState.copy(expanded = !currentUiState.expanded, unreadIndicator = false), true)
    }

    private fun collapseTitle() = binding.textTitle.apply {
        maxLines = 3
        // This is this view's title, not the TextView's. Reassigning it reruns the setter, so the
        // text is checked again under the new maxLines.
        title = title
    }

    private fun expandTitle() = binding.textTitle.apply {
        maxLines = Integer.MAX_VALUE
        ellipsize = null
        title = title
    }

    private fun animateExpand(expand: Boolean) = binding.apply {
        currentAnimator?.cancel()
        val animator = if (expand) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        // The chevron turns only if it is not already at the target angle, e.g. expanding from
        // 180°.
        val rotationAnimation = (expand && imageChevron.rotation == 180f) || (!expand && imageChevron.rotation == 0f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator) {
                // Stored on start so that the next call cancels it. A cancelled animator still
                // receives onAnimationEnd, so it applies its final visibility.
                currentAnimator = animation
                contentContainer.visibility = View.VISIBLE
            }
        })
        animator.addUpdateListener {
            val position = it.animatedValue as Float
            if (rotationAnimation) {
                imageChevron.rotation = (1f - position) * 180f
            }
            // Expanding keeps alpha at or below zero until position 2/3, then fades in (0.8 gives
            // 0.4, 1 gives 1). Collapsing starts at 1/3 and falls to 0.
            contentContainer.alpha = if (expand) 3 * position - 2 else position / 3
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator) {
                contentContainer.visibility = if (expand) View.VISIBLE else View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        animator.start()
    }

    val avatar: AvatarView
        get() = binding.avatar

    val time: TextView
        get() = binding.textTime

    fun setUiState(uiState: UiState) {
        currentUiState = uiState
        binding.imageChevron.visibility = if (uiState.canExpand) View.VISIBLE else View.GONE
        binding.imageNewIndicator.visibility = if (uiState.unreadIndicator) View.VISIBLE else View.GONE
        binding.container.setCardBackgroundColor(ColorStateList.valueOf(context.getColor(if (uiState.unreadIndicator) ColorRes.notificationUnreadBackground else ColorRes.m3_surfaceContainerLowest)))
        binding.avatar.setAvatarInitialsBackgroundColor(context.getColor(if (uiState.unreadIndicator) ColorRes.notificationUnreadAvatarBackground else ColorRes.notificationReadAvatarBackground))
        // Applies the state at once, without animation.
        expand = uiState.expanded
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // This also runs during binding inflation. Before content_container exists the lookup is
        // null and the child goes to this layout; later children land in the container.
        findViewById<FrameLayout>(UiComponentIds.content_container)?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    data class UiState(
            val expanded: Boolean = false,
            val canExpand: Boolean = false,
            val unreadIndicator: Boolean = false
    )

    interface UiStateListener {
        fun changeUiState(uiState: UiState, manually:Boolean)
    }
}
