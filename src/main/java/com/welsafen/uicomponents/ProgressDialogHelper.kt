/*
 * Shows a progress dialog that cannot be cancelled, built from SimpleDialogFragment with a layout
 * in place of a text message, and finds it again later by its fixed tag.
 */
package com.welsafen.uicomponents

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object ProgressDialogHelper {
  @Suppress("unused")
  fun show(context: Context, fragmentManager: FragmentManager) {
    SimpleDialogFragment.Builder(context)
      .setMessageView(R.layout.view_progress_dialog)
      .setCancelable(false)
      .build()
      .show(fragmentManager, TAG)
  }

  fun show(activity: FragmentActivity) {
    show(activity, activity.supportFragmentManager)
  }

  /**
   * Returns null when no fragment carries TAG or when the fragment found is not a
   * SimpleDialogFragment.
   */
  fun getExisting(fragmentManager: FragmentManager) =
    fragmentManager.findFragmentByTag(TAG) as? SimpleDialogFragment

  const val TAG = "ProgressDialogFragment.TAG"
}
