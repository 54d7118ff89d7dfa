/*
 * Shows the access request layout, with a single OK button that closes the hosting activity.
 */
package com.welsafen.accessrequests

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.accessrequests.binding.FragmentAccessRequestBinding
import com.welsafen.uicomponents.viewbinding.viewBinding

class AccessRequestFragment : Fragment(R.layout.fragment_access_request) {

    private val binding by viewBinding(FragmentAccessRequestBinding::bind)


    companion object {
        const val TAG = "AccessRequestFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonOkAccessRequest.setOnClickListener {
               // activity is null once the fragment is detached, so a click then does nothing.
               activity?.finish()
            }
        }
    }
}
