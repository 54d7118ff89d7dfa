/*
 * Hosts a screen for reordering, rotating and cropping scanned document pages, where
 * ArrangePresenter makes the decisions and this fragment acts as its ArrangeView. On a fresh start
 * the page list comes from arguments set by newInstance; after recreation it comes from saved
 * state. Alongside it travels a copied list of the pages as they first arrived, and both lists go
 * to the presenter. The presenter then drives the screen through view methods such as initAdapter
 * and showConfirmationDialog, while adapter and dialog callbacks arriving here are forwarded to
 * it. When the flow ends, the adapter's current list is handed to the host activity.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.DocumentScannerArrangeBinding2 as DocumentScannerArrangeBinding
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog
import com.welsafen.mobile.common.dialog.WelsafenDialogListener
import com.welsafen.mobile.documentscanner.list.crop.DocumentScannerCropActivity
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.uicomponents.SnackbarUtils
import java.io.Serializable

class DocumentScannerArrangeFragment : Fragment(R.layout.fragment_document_scanner_arrange), ArrangeView,
    PageArrangeAdapter.ArrangeInteractions, WelsafenDialogListener {

    /**
     * Inflated on first access, which is onCreateView returning its root, so every later use
     * reaches that same view tree.
     */
    private val binding by lazy { DocumentScannerArrangeBinding.inflate(layoutInflater) }
    /**
     * Takes this fragment, which implements WelsafenDialogListener and receives the dialog's
     * button callbacks below.
     */
    private val confirmationDialog by lazy { ArrangeDialogBuilder(this) }

    private lateinit var presenter: ArrangePresenter
    private lateinit var arrangeStorage: OnboardingStorage
    /**
     * Assigned only in initAdapter; onSaveInstanceState and onArrangementFinished read it, so they
     * throw if the adapter was never set up.
     */
    private lateinit var arrangeAdapter: PageArrangeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Fails fast without an attached context; the storage is handed to the presenter in
        // onViewCreated.
        arrangeStorage = OnboardingStorage(context ?: throw RuntimeException("Context cannot be null"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items: ArrayList<DocumentScannerPageItem>
        val itemsOriginalList: List<DocumentScannerPageItem>

        // Arguments are required even on restore, although then only savedInstanceState supplies
        // the lists.
        with(arguments ?: throw RuntimeException("argument cannot be null")) {
            // A fresh start reads the pages from newInstance's arguments; after recreation the
            // lists saved in onSaveInstanceState take over, so the order from before recreation is
            // kept.
            if (savedInstanceState == null) {
                @Suppress("UNCHECKED_CAST")
                items = getSerializable(TAG_ITEMS) as ArrayList<DocumentScannerPageItem>
                // Each item is copied, so reassigning fields on the working items leaves this
                // snapshot of the pages as received unchanged.
                itemsOriginalList = items.map(DocumentScannerPageItem::copy)
            } else {
                @Suppress("UNCHECKED_CAST")
                items = savedInstanceState.getSerializable("itemsList") as ArrayList<DocumentScannerPageItem>
                @Suppress("UNCHECKED_CAST")
                itemsOriginalList = savedInstanceState.getSerializable("itemsOriginalList")
                        as ArrayList<DocumentScannerPageItem>
            }
        }
        // The presenter gets both lists and the storage before onViewCreated, the point from which
        // it may call back into this view.
        presenter = ArrangePresenter(this, items, arrangeStorage, itemsOriginalList)
        presenter.onViewCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    // Both Fragment and WelsafenDialogListener declare it; the dialogs need the attached context.
    override fun getContext(): Context = super.getContext() ?: throw IllegalStateException("Fragment $this not attached to a context.")

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_document_scanner_arrange, menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // Saves the adapter's current list, so the order shown at this moment is what
            // onViewCreated restores.
            putSerializable("itemsList", arrangeAdapter.list as Serializable)
            putSerializable("itemsOriginalList", presenter.originalItems as Serializable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.onHomeClicked()
                true
            }
            R.id.document_scanner_arrange_proceed -> {
                presenter.onProceedClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initAdapter(items: List<DocumentScannerPageItem>) {
        val thisActivity = activity ?: throw RuntimeException("activity cannot be null")
        val vibrator = thisActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val app = WelsafenAppObj.getWelsafenAppObj(thisActivity.application)
        arrangeAdapter = PageArrangeAdapter(
            context = thisActivity,
            list = items,
            picasso = app.picassoNoEncryption(),
            interactions = this,
            vibrator = vibrator
        )
        binding.documentScannerArrangeView.apply {
            setHasFixedSize(true)
            adapter = arrangeAdapter
        }
        // Touch gestures on the list reach the same adapter through ItemTouchCallback.
        ItemTouchHelper(ItemTouchCallback(arrangeAdapter)).attachToRecyclerView(binding.documentScannerArrangeView)
    }

    override fun showOnboardingMessage() {
        SnackbarUtils.showMessage(this, getString(R.string.document_scanner_arrange_onboarding))
    }

    override fun onItemTap() {
        presenter.onItemTap()
    }

    override fun onItemMoved() {
        presenter.onItemMoved()
    }

    override fun onDataSetModified(items: List<DocumentScannerPageItem>) {
        presenter.onDataSetModified(items)
    }

    override fun notifyItemChanged(item: DocumentScannerPageItem) {
        arrangeAdapter.itemChanged(item)
    }

    override fun onRotate(item: DocumentScannerPageItem) {
        ScannerEvents.createArrangePageRotate().log()
        presenter.rotate(item)
    }

    override fun crop(item: DocumentScannerPageItem) {
        ScannerEvents.createCropStart("Arrange Page").log()
        // The result comes back through onActivityResult, which forwards every request code, not
        // only CROP_REQUEST_CODE, to the presenter.
        startActivityForResult(
            DocumentScannerCropActivity.callingIntent(
                activity ?: throw IllegalArgumentException("activity cannot be null"), item, true),
            CROP_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Not a framework callback: the host must call it for back presses to reach the presenter.
     */
    fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showConfirmationDialog() {
        confirmationDialog.build()
    }

    override fun onArrangementFinished(result: Int) {
        // The host activity must implement OnArrangementFinishedListener, or this
        // cast throws ClassCastException.
        val arrangeFinishedListener = activity as OnArrangementFinishedListener
        // Passes the adapter's current list, in the order shown, together with the result code
        // chosen by the presenter.
        arrangeFinishedListener.onArrangmenetFinished(arrangeAdapter.list, result)
    }

    /**
     * The right button maps to save and the left button to discard.
     */
    override fun onRightBtnClicked(welsafenDialog: WelsafenBottomButtonsDialog) {
        presenter.onSaveClicked()
    }

    override fun onLeftBtnClicked(welsafenDialog: WelsafenBottomButtonsDialog) {
        presenter.onDiscardClicked()
    }

    companion object {
        private const val TAG_ITEMS = "TAG_ITEMS"
        const val CROP_REQUEST_CODE = 0

        @JvmStatic
        fun newInstance(items: List<DocumentScannerPageItem>): DocumentScannerArrangeFragment {
            val fragment = DocumentScannerArrangeFragment()
            val args = Bundle()
            // Stored under TAG_ITEMS, the key onViewCreated reads on a fresh start; the cast
            // throws ClassCastException if the given list type is not Serializable.
            args.putSerializable(TAG_ITEMS, items as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
}
