/*
 * Acts as the passive view for DocumentScannerListPresenter. Menu items, bottom-bar buttons,
 * carousel item actions, dialog buttons and activity results are all forwarded to the presenter.
 * The presenter calls back through DocumentScannerListView to refresh the carousel, toggle dialogs
 * and launch child activities. In onViewCreated the adapter and listeners are wired first, then
 * Dagger injects the presenter, and only then is the presenter started. Instance state is written
 * by presenter.saveState and the resulting bundle is handed to the Dagger module on recreation.
 */
package com.welsafen.mobile.documentscanner.list

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.databinding.DocumentScannerBinding2 as FragmentDocumentScannerBinding
import app.databinding.DocumentScannerBottomBarBinding
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog
import com.welsafen.mobile.common.dialog.WelsafenDialog
import com.welsafen.mobile.common.dialog.WelsafenDialogListener
import com.welsafen.mobile.documentscanner.DocumentScannerProgressDialog
import com.welsafen.mobile.documentscanner.camera.ui.DocumentScannerCameraActivity
import com.welsafen.mobile.documentscanner.list.DocumentScannerAdapter.Interactions
import com.welsafen.mobile.documentscanner.list.DocumentScannerListPresenter.DocumentScannerListView
import com.welsafen.mobile.documentscanner.list.arrange.DocumentScannerArrangeActivity
import com.welsafen.mobile.documentscanner.list.crop.DocumentScannerCropActivity
import com.welsafen.mobile.documentscanner.list.preview.DocumentScannerImagePreviewActivity
import com.welsafen.mobile.documentscanner.list.utils.ScreenMetricsProvider
import com.welsafen.mobile.upload.UploadViewController
import javax.inject.Inject

class DocumentScannerFragment : Fragment(R.layout.fragment_document_scanner),
    DocumentScannerListView, Interactions, WelsafenDialogListener {
    companion object {
        private const val FOLDER_PATH = "FOLDER_PATH"

        /**
         * startActivityForResult sends these codes, and they come back unchanged to
         * presenter.onActivityResult. That is how it tells camera, arrange, upload, crop and
         * preview results apart, so each value must stay distinct.
         */
        const val CAMERA_REQUEST_CODE = 0
        const val ARRANGE_REQUEST_CODE = 1
        const val UPLOAD_REQUEST_CODE = 2
        const val CROP_REQUEST_CODE = 3
        const val PREVIEW_REQUEST_CODE = 4

        @JvmStatic
        fun newInstance(path: String) = DocumentScannerFragment().apply {
            arguments = Bundle().apply {
                putString(FOLDER_PATH, path)
            }
        }
    }

    /**
     * Lazy, so every onCreateView call returns the same root view for as long as this fragment
     * instance lives.
     */
    private val binding: FragmentDocumentScannerBinding by lazy {
        FragmentDocumentScannerBinding.inflate(layoutInflater)
    }

    /**
     * Binds to views already inside binding.root rather than inflating new ones, so the bottom-bar
     * views must be part of that layout.
     */
    private val bottomBarBinding: DocumentScannerBottomBarBinding by lazy {
        DocumentScannerBottomBarBinding.bind(binding.root)
    }

    private val simpleProgressDialog: DocumentScannerProgressDialog by lazy {
        DocumentScannerProgressDialog(requireActivity() as AppCompatActivity)
    }

    /**
     * Passes this fragment as listener, so the dialog's buttons arrive in onLeftBtnClicked and
     * onRightBtnClicked.
     */
    private val confirmationDialog: LeaveConfirmDialog by lazy {
        LeaveConfirmDialog(this)
    }

    /**
     * Injected only near the end of onViewCreated. Touching it earlier throws
     * UninitializedPropertyAccessException; the click lambdas and menu handlers read it only when
     * actually invoked.
     */
    @Inject lateinit var presenter: DocumentScannerListPresenter

    lateinit var adapter: DocumentScannerAdapter

    /**
     * Read from the arguments in onViewCreated and later passed to the upload screen.
     */
    lateinit var path: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_document_scanner, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow and the hardware back button both end in
            // presenter.onBackClicked, so they behave the same.
            android.R.id.home -> {
                presenter.onBackClicked()
                true
            }
            R.id.document_scanner_proceed -> {
                presenter.onProceedClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments exist only when the fragment is built through newInstance; any other
        // construction fails here.
        val args = arguments ?: throw RuntimeException("argument cannot be null")
        path = requireNotNull(args.getString(FOLDER_PATH))
        val activity = requireActivity() as AppCompatActivity

        val layoutConfig = CellSizeProvider(
            ScreenMetricsProvider(activity),
            resources
        )

        val picasso = WelsafenAppObj.getWelsafenAppObj(activity.application).picassoNoEncryption()
        adapter = DocumentScannerAdapter(activity, this, layoutConfig, picasso)

        with(binding) {
            documentScannerPhotosView.adapter = adapter
            documentScannerPhotosView.setItemTransformer(CarouselConfig.build())

            documentScannerPhotosView.addScrollStateChangeListener(
                ScrollTracker(adapter)
            )

            documentScannerPhotosView.addOnItemChangedListener(
                CurrentItemChangedListener(adapter)
            )
        }

        bottomBarBinding.documentScannerArrange.setOnClickListener { presenter.onArrangeClicked() }
        bottomBarBinding.documentScannerAdd.setOnClickListener { presenter.onAddClicked() }

        // The module receives savedInstanceState, which is the bundle filled by
        // presenter.saveState in onSaveInstanceState, or null on the first launch.
        DaggerDocumentScannerComponent
            .builder()
            .applicationComponent(WelsafenAppObj.get(activity).applicationComponent)
            .documentScannerModule(DocumentScannerModule(this, savedInstanceState, activity))
            .build()
            .inject(this)

        // Must follow inject; until then presenter is uninitialized.
        presenter.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCropClicked(item: DocumentScannerPageItem) {
        presenter.onCropClicked(item)
    }

    override fun onRotateClicked(item: DocumentScannerPageItem) {
        presenter.onRotateClicked(item)
    }

    override fun onItemClicked(item: DocumentScannerPageItem) {
        presenter.onItemClicked(item)
    }

    override fun onItemRemoved(item: DocumentScannerPageItem) {
        presenter.onPageRemoved(item)
    }

    /**
     * Rebinds only the carousel's current page. If that position has no view holder, nothing is
     * refreshed.
     */
    override fun notifyItemUpdated() {
        val currentItem = binding.documentScannerPhotosView.currentItem
        binding.documentScannerPhotosView.getViewHolder(currentItem)?.let {
            adapter.notifyItemUpdated(it as DocumentScannerAdapter.ViewHolder, currentItem)
        }
    }

    override fun onImagesUpdated(list: List<DocumentScannerPageItem>, scroll: Boolean) {
        // With scroll false, or with an empty list, only the adapter data is replaced and the
        // carousel position stays as it is.
        adapter.changeData(list)
        // When scroll is true the carousel jumps to the new data's last index.
        if (scroll && list.isNotEmpty()) {
            binding.documentScannerPhotosView.scrollToPosition(list.lastIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    /**
     * Finishes the host activity, closing the whole scanner screen rather than just this fragment.
     */
    override fun finish() {
        requireActivity().finish()
    }

    /**
     * The dialog is created lazily on the first call and then reused for every later show or hide.
     */
    override fun showProgressDialog(visible: Boolean) {
        if (visible) {
            simpleProgressDialog.show()
        } else {
            simpleProgressDialog.hide()
        }
    }

    override fun showConfirmationDialog() {
        // build is called on every request.
        confirmationDialog.build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, once the fragment's view has been torn down, so the presenter can
        // release view-related work.
        presenter.onDestroyView()
    }

    //handles physical back button pressed
    fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onCancelled(dialog: WelsafenDialog) {
        super.onCancelled(dialog)
    }

    // Both Fragment and WelsafenDialogListener declare it; the dialogs need the attached context.
    override fun getContext(): Context = super.getContext() ?: throw IllegalStateException("Fragment $this not attached to a context.")

    /**
     * The left button means leave and goes to the presenter; the right button proceeds exactly
     * like the toolbar proceed item.
     */
    override fun onLeftBtnClicked(welsafenDialog: WelsafenBottomButtonsDialog) {
        super.onLeftBtnClicked(welsafenDialog)
        presenter.onLeaveButtonClicked()
    }

    override fun onRightBtnClicked(welsafenDialog: WelsafenBottomButtonsDialog) {
        super.onRightBtnClicked(welsafenDialog)
        presenter.onProceedClicked()
    }

    override fun startCamera() {
        startActivityForResult(
            DocumentScannerCameraActivity.create(requireActivity()),
            CAMERA_REQUEST_CODE
        )
    }

    override fun openArrangeActivity(items: List<DocumentScannerPageItem>) {
        val intent = DocumentScannerArrangeActivity.callingIntent(requireActivity(), items)
        startActivityForResult(intent, ARRANGE_REQUEST_CODE)
    }

    override fun openUploadActivity(list: List<DocumentScannerPageItem>) {
        // The pages are copied into an ArrayList for the intent helper, and the folder path from
        // the arguments travels with them.
        val intent = UploadViewController.callingIntentFromDocumentScanner(
            requireActivity(),
            path,
            ArrayList(list)
        )
        startActivityForResult(intent, UPLOAD_REQUEST_CODE)
    }

    override fun openCropActivity(item: DocumentScannerPageItem) {
        val intent = DocumentScannerCropActivity
            .callingIntent(requireActivity(), item, false)
        startActivityForResult(intent, CROP_REQUEST_CODE)
    }

    override fun openImagePreviewActivity(item: DocumentScannerPageItem) {
        val intent = DocumentScannerImagePreviewActivity
            .callingIntent(requireActivity(), item)
        startActivityForResult(intent, PREVIEW_REQUEST_CODE)
    }
}
