/*
 * Draws a user's avatar together with a sync badge, a progress bar and a waiting stroke. The size
 * attribute picks one of two layouts at inflation, and both layouts must contain the four views
 * looked up in init. bindUser draws the avatar and then either shows the sync state or hides every
 * sync element, and bindProgress can also be called on its own for progress-only updates. While a
 * connected sync is running, the badge shows the progress bar; while it is waiting or offline, it
 * shows an animated icon and the stroke.
 */
package com.welsafen.mobile.sidenav.domainswitching

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import account.SyncProgress
import account.SyncType
import app.text.empty
import app.util2.AvatarLabels
import com.welsafen.mobile.R
import com.welsafen.mobile.profilepic.ProfilePicView
import com.welsafen.mobile.sidenav.UserInfoData

class ProfilePicSyncView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val profilePicView: ProfilePicView
    private val progressBar: ProgressBar
    private val syncIcon: ImageView
    private val awaitingStroke: ImageView
    /**
     * These are the icons for a connected sync that is waiting. ERROR uses its own resId in both
     * maps.
     */
    private val waiting = mapOf(SyncType.DOWNLOAD to R.drawable.sync_anim_list_download_waiting,
            SyncType.UPlOAD to R.drawable.sync_anim_list_upload_waiting,
            SyncType.BOTH to R.drawable.sync_anim_list_sync_waiting,
            SyncType.ERROR to SyncType.ERROR.resId)
    private val noConnection = mapOf(SyncType.DOWNLOAD to R.drawable.sync_anim_list_download_nonetwork,
            SyncType.UPlOAD to R.drawable.sync_anim_list_upload_nonetwork,
            SyncType.BOTH to R.drawable.sync_anim_list_sync_nonetwork,
            SyncType.ERROR to SyncType.ERROR.resId)

    init {
        // Size 0 inflates the other-account layout and size 1 the main-account layout; when the
        // attribute is missing, it defaults to 0.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ProfilePicSyncView, 0, 0)
        val size = attributesArray.getInt(R.styleable.ProfilePicSyncView_size, 0)
        when (size) {
            0 -> inflate(context, R.layout.profile_pic_sync_view_other_account, this)
            1 -> inflate(context, R.layout.profile_pic_sync_view_main_account, this)
            else -> throw Exception("Unknown size")
        }
        // The typed array is released once size has been read and must not be used after this.
        attributesArray.recycle()
        profilePicView = findViewById(R.id.logged_user_avatar)
        progressBar = findViewById(R.id.profile_pic_progress_bar)
        syncIcon = findViewById(R.id.profile_pic_sync_image)
        awaitingStroke = findViewById(R.id.awaiting_stroke)
    }

    fun bindUser(userInfoData: UserInfoData) {
        profilePicView.display(
            userInfoData.avatarPath,
            AvatarLabels.getUserInitials(userInfoData.fullName ?: String.empty()),
            userInfoData.user
        )
        // With no progress, all three sync elements are hidden, so a recycled row doesn't keep
        // another user's badge.
        userInfoData.progress?.apply {
            bindProgress(this)
        } ?: hideProgress()
    }

    // The resource id is kept as the tag so the same background is not set twice
    private fun changeIcon(resId: Int) {
        if (syncIcon.tag != resId) {
            syncIcon.setBackgroundResource(resId)
            syncIcon.tag = resId
        }
    }

    fun bindProgress(profilePicProgress: SyncProgress) {
        syncIcon.visibility = View.VISIBLE
        // There are three cases. Offline uses the no-connection icon, connected and waiting uses
        // the waiting icon, and both of these show the stroke. Connected and active shows the
        // type's own icon and the progress value.
        if (profilePicProgress.connected) {
            if (profilePicProgress.waiting) {
                // A type missing from the map keeps the previous icon, but the waiting elements
                // are still shown.
                waiting[profilePicProgress.syncType]?.let { changeIcon(it) }
                showWaitingElements()
                shouldStartAnimation()
            } else {
                changeIcon(profilePicProgress.syncType.resId)
                // The value goes onto the bar as it is, so it has to fit the bar's range from the
                // layout.
                progressBar.progress = profilePicProgress.progress
                hideWaitingElements()
            }
        } else {
            noConnection[profilePicProgress.syncType]?.let { changeIcon(it) }
            showWaitingElements()
            shouldStartAnimation()
        }
    }

    private fun hideWaitingElements() {
        progressBar.visibility = View.VISIBLE
        awaitingStroke.visibility = View.INVISIBLE
    }

    private fun showWaitingElements() {
        progressBar.visibility = View.INVISIBLE
        awaitingStroke.visibility = View.VISIBLE
    }

    private fun shouldStartAnimation() {
        (syncIcon.background as? AnimationDrawable)?.apply {
            // A running animation is not restarted, so repeated progress updates don't reset it; a
            // background that is not an AnimationDrawable is ignored.
            if (!isRunning) startAnimation(this)
        }
    }

    private fun startAnimation(animation: AnimationDrawable) {
        animation.apply {
            // Frames cross-fade over 750 ms in each direction.
            setEnterFadeDuration(750)
            setExitFadeDuration(750)
            start()
        }
    }

    fun hideProgress() {
        // GONE takes the badge out of the layout, while the other two views keep their space as
        // INVISIBLE.
        syncIcon.visibility = View.GONE
        awaitingStroke.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
    }
}
