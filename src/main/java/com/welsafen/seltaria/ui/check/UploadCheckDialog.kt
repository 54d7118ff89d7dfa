/*
 * Bottom sheet that shows a spinner until the subclass supplies size data, then a pluralised title
 * and message built from the file count and formatted total size. Subclasses provide three
 * LiveData streams and two callbacks. The startUpload event dismisses the sheet and then calls
 * onUploadConfirmed. The noPermission event dismisses it and forwards the event to
 * onNoPermissionToUpload. All observers are bound to viewLifecycleOwner, so they stop when the
 * view is destroyed.
 */
package com.welsafen.seltaria.ui.check

import android.os.Bundle
import android.view.View
import app.dimens.LayoutResources
import app.resources5.StringResources as PluralIds
import app.ui.binding3.SizeCheckDialogBinding as DialogSizeCheckBinding
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.seltaria.ui.main.suggestions.SuggestionEvent
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class UploadCheckDialog: BottomSheetDialogFragment(LayoutResources.dialog_size_check) {

    private val binding by viewBinding(DialogSizeCheckBinding::bind)

    abstract fun noPermission(): EventLiveData<SuggestionEvent>

    /**
     * Null means the size is not known yet; otherwise first is the file count and second is the
     * total size passed to FileSizeFormatter.
     */
    abstract fun sizeData(): KotlinLiveData<Pair<Int, Long>?>

    abstract fun startUpload(): EventLiveData<Unit>

    abstract fun onUploadConfirmed()

    abstract fun onNoPermissionToUpload(permission: SuggestionEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Progress and content visibilities are exact complements; INVISIBLE rather than GONE
        // keeps the hidden views' layout space.
        sizeData().observe(viewLifecycleOwner) { sizeData ->
            binding.progress.visibility = if (sizeData == null) View.VISIBLE else View.INVISIBLE
            binding.layoutButtons.visibility = if (sizeData == null) View.INVISIBLE else View.VISIBLE
            binding.textTitle.visibility = if (sizeData == null) View.INVISIBLE else View.VISIBLE
            binding.textMessage.visibility = if (sizeData == null) View.INVISIBLE else View.VISIBLE

            if (sizeData != null) {
                val (count, totalSize) = sizeData
                // Count only selects the plural form and is not a format argument. For example,
                // Pair(3, 5_000_000L) picks the plural variant for 3 and inserts only the
                // formatted size into the message.
                binding.textTitle.text = requireContext().resources.getQuantityString(PluralIds.lrg_file_title, count)
                binding.textMessage.text = requireContext().resources.getQuantityString(PluralIds.lrg_file_msg_upload, count, FileSizeFormatter.humanFriendlySize(totalSize))
            }
        }

        startUpload().observe(viewLifecycleOwner) {
            dismiss()
            onUploadConfirmed()
        }

        noPermission().observe(viewLifecycleOwner) { event ->
            dismiss()
            onNoPermissionToUpload(event)
        }

        binding.buttonClose.setOnClickListener { dismiss() }
        binding.buttonCancel.setOnClickListener { dismiss() }

        // Unlike the startUpload observer, this calls onUploadConfirmed before dismiss.
        binding.buttonConfirm.setOnClickListener {
            onUploadConfirmed()
            dismiss()
        }
    }

}
