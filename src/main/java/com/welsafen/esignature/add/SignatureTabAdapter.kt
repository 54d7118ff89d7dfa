/*
 * Supplies one pager fragment per input mode, in enum order. Each fragment is created for the
 * signature or initials mode given to the adapter. Tab titles are read from each mode's string
 * resource.
 */
package com.welsafen.esignature.add

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.add.drawing.SignatureDrawingFragment
import com.welsafen.esignature.add.type.SignatureTypeFragment
import com.welsafen.esignature.add.upload.SignatureUploadFragment
import app.pager.ItemListStateAdapter

class SignatureTabAdapter(
    private val signatureType: SignatureMode,
    activity: FragmentActivity
) : ItemListStateAdapter<SignatureInputMode>(activity, items = SignatureInputMode.entries) {

    override fun createFragment(position: Int): Fragment {
        // Resolves by the mode's index field rather than by list position. This matches the items
        // list only while each index equals the entry's declaration order (0, 1, 2).
        return when (SignatureInputMode.byIndex(position)) {
            SignatureInputMode.DRAW -> SignatureDrawingFragment.newInstance(signatureType)
            SignatureInputMode.TYPE -> SignatureTypeFragment.newInstance(signatureType)
            SignatureInputMode.UPLOAD -> SignatureUploadFragment.newInstance(signatureType)
        }
    }

    /**
     * Indexes the entries list directly, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getTitle(position: Int): String = context.getString(items[position].titleId)

}
