/*
 * Routes a dialog button click to one of several handlers, chosen by the integer kind, so one
 * listener class can serve several dialogs. The target and argument are cast to the types the
 * chosen handler expects, so a mismatched pair throws ClassCastException only when the button is
 * clicked.
 */
package com.welsafen.esignature

import android.app.Activity
import android.content.DialogInterface
import com.welsafen.seltaria.ui.timeframe.TimeFrameDialogFragment
import com.welsafen.uicomponents.ListDialogFragment
import com.onesignal.notifications.internal.registration.impl.a_2
import kotlin.jvm.internal.w0_2

class DialogClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kinds 0, 1 and 2 go to the three named handlers, and any other value falls through to
        // the last branch, so callers must pass the kind that matches their target.
        when (kind) {
            0 -> SignatureActivity.onClearSignatureConfirmed(
                target as SignatureActivity,
                argument as String,
                dialog,
                which
            )

            1 -> TimeFrameDialogFragment.onPositiveClick(
                target as TimeFrameDialogFragment,
                argument as w0_2<String?>,
                dialog,
                which
            )

            2 -> ListDialogFragment.onPositiveClick(
                target as ListDialogFragment,
                argument as w0_2<Int>,
                dialog,
                which
            )

            else -> a_2.b.b(target as a_2, argument as Activity, dialog, which)
        }
    }
}
