/*
 * Binds one recent-signature list row: it draws the item's signature in a SignatureView and
 * reports row taps to a callback as adapter positions. The click listener is set once in init, and
 * bindTo is called for each item shown, so a recycled holder only swaps the signature.
 */
package com.welsafen.esignature.recent.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.esignature.ViewIds
import com.pspdfkit.internal.ui.dialog.signatures.SignatureView

internal class RecentSignatureViewHolder(
    private val itemRecentSignatureView: View,
    private val positionClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(itemRecentSignatureView) {

    /**
     * A getter, not a stored field, so findViewById runs on every access.
     */
    private val signatureView: SignatureView
        get() = itemRecentSignatureView.findViewById(ViewIds.signatureView)

    init {
        itemView.setOnClickListener {
            val position = absoluteAdapterPosition
            // The position is NO_POSITION while the row is being removed or the layout is pending,
            // so such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                positionClicked.invoke(position)
            }
        }
    }

    fun bindTo(item: RecentSignatureItem) {
        signatureView.setSignature(item.signature)
    }
}
