package com.welsafen.bookmarks

import android.content.DialogInterface
import com.welsafen.esignature.SignatureActivity
import com.welsafen.project.projectlocation.RemoveLocationDialog
import com.welsafen.project.settings.UnmarkDialogFragment
import com.welsafen.seltaria.ui.timeframe.TimeFrameDialogFragment
import com.welsafen.uicomponents.ListDialogFragment
import com.onesignal.notifications.internal.registration.impl.a_2
import com.pspdfkit.ui.AnnotationCreatorInputDialogFragment
import kotlin.jvm.internal.w0_2

// Routes a dialog button click to the handler chosen by invokeMember, passing target along.
class DialogClickDispatcher(@JvmField val target: Any, @JvmField val invokeMember: Int) : DialogInterface.OnClickListener {

  override fun onClick(
    dialog: DialogInterface,
    which: Int,
  ) {
    // target must match the type cast in the chosen branch, or a ClassCastException is thrown. Any
    // value outside 0 to 6 falls to the last branch.
    when (invokeMember) {
      // 0 is the index BookmarksRemoveDialog passes for its Remove button.
      0 -> BookmarksRemoveDialog.onRemoveConfirmed(target as BookmarksRemoveDialog, dialog, which)
      1 -> SignatureActivity.onCloseConfirmed(target as SignatureActivity, dialog, which)
      2 -> RemoveLocationDialog.onNegativeClick(target as RemoveLocationDialog, dialog, which)
      3 -> UnmarkDialogFragment.onCancelClick(target as UnmarkDialogFragment, dialog, which)
      4 -> TimeFrameDialogFragment.setSelectedIndex(target as w0_2, dialog, which)
      5 -> ListDialogFragment.onNegativeClick(target as ListDialogFragment, dialog, which)
      6 -> a_2.b.a(target as a_2, dialog, which)
      else -> AnnotationCreatorInputDialogFragment.a(target as AnnotationCreatorInputDialogFragment, dialog, which)
    }
  }
}
