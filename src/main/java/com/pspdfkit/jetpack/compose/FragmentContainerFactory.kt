/*
 * Creates the empty FragmentContainerView that DocumentView's AndroidView shows; DocumentView's
 * fragment transaction then places its fragment into this view.
 */
package com.pspdfkit.jetpack.compose

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import com.pspdfkit.ResourceIds

internal object FragmentContainerFactory : (Context) -> FragmentContainerView {

    override fun invoke(context: Context): FragmentContainerView {
        val v = FragmentContainerView(context)
        // This id must match the container id passed to replace() in DocumentView.
        v.id = ResourceIds.pspdf__compose_fragment_container
        return v
    }
}
