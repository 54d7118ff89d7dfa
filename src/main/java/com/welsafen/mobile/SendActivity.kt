/*
 * Opens the share/send link screen: callers build the intent through intent or a start overload,
 * which wrap the SendRequest with Parceler into the SEND_REQUEST extra, and onCreate unwraps it
 * and puts SendFragment over the content view on first creation only.
 */
package com.welsafen.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo
import com.welsafen.mobile.send.SendFragment
import com.welsafen.mobile.send.SendRequest
import org.parceler.Parcels

/**
 * Hosts the share/send link screen (SendFragment) for the rows in the SendRequest extra.
 */
class SendActivity : FileActionActivity() {

	override fun handleAutoUpdateSizeWarning(
		sizeWarningType: AutoFolderUpdateWarningInfo,
		toDownload: ArrayList<FileItem>
	) {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On recreation the FragmentManager restores the existing fragment.
		if (savedInstanceState == null) {
			// Parcels.unwrap rebuilds the SendRequest from the wrapper that intent() put in the
			// extra, so an intent built some other way must wrap the request the same way.
			val request = Parcels.unwrap<SendRequest>(intent.getParcelableExtra<Parcelable>(EXTRA_SEND_REQUEST))
			supportFragmentManager.beginTransaction()
				.replace(android.R.id.content, SendFragment.getInstance(request))
				.commit()
		}
	}

	companion object {
		private const val EXTRA_SEND_REQUEST = "SEND_REQUEST"

		@JvmStatic
		fun intent(context: Context, request: SendRequest): Intent =
			Intent(context, SendActivity::class.java).putExtra(EXTRA_SEND_REQUEST, Parcels.wrap(request))

		@JvmStatic
		fun start(activity: Activity, request: SendRequest) {
			activity.startActivity(intent(activity, request))
		}

		@JvmStatic
		fun start(fragment: Fragment, request: SendRequest) {
			// requireContext throws if the fragment is not attached to a context.
			fragment.startActivity(intent(fragment.requireContext(), request))
		}
	}
}
