/*
 * Shows a user's avatar, name and email in a Material alert dialog with an OK button. Callers go
 * through show, which builds the fragment with the user packed into its arguments so the user
 * property can read it back. This also works after the FragmentManager recreates the dialog. The
 * content view is inflated from a binding inside onCreateDialog, and tapping the email opens a
 * mail composer addressed to it.
 */
package com.welsafen.comments.ui.adapter

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welsafen.comments.api.User
import com.welsafen.commons.ui.extra
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding3.DialogUserProfileBinding
import io.getstream.avatarview.coil.loadImage
import resources.DrawableResources
import app.resources7.StringResources

class UserProfileDialog : DialogFragment() {

    private val user by extra<User>(EXTRA_USER)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setView(createView())
            .setBackground(AppCompatResources.getDrawable(requireContext(), DrawableResources.rounded_rect_18dp))
            .setPositiveButton(StringResources.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .apply {
                // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog window is asked to
                // span the full width.
                window?.attributes?.width = -1
            }
    }

    private fun createView(): ConstraintLayout {
        return DialogUserProfileBinding.inflate(layoutInflater).apply {
            // When there is no avatar URL, the view shows the user's initials instead of an image.
            user.avatarUrl.let { avatar ->
                if (avatar != null) {
                    avatarView.loadImage(avatar)
                } else {
                    avatarView.setAvatarInitials(user.getInitials())
                }
            }
            textName.text = user.fullName
            textEmail.text = user.email
            textEmail.setOnClickListener(this@UserProfileDialog::onEmailClicked)
        }.root
    }

    private fun onEmailClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${user.email}")))
    }

    companion object {
        const val TAG = "UserProfileDialog.TAG"

        fun show(fragmentManager: FragmentManager, user: User) {
            newInstance(user).show(fragmentManager, TAG)
        }

        private const val EXTRA_USER = "extra_user"

        private fun newInstance(user: User): UserProfileDialog {
            return UserProfileDialog().apply {
                // bundleOf accepts only types a Bundle can store, so User has to be one of them.
                arguments = bundleOf(EXTRA_USER to user)
            }
        }
    }

}
