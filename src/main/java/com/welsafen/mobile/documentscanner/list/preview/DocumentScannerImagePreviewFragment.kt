/*
 * Displays one scanned page and offers crop, rotate and up navigation from the options menu,
 * passing each action to a presenter. onViewCreated takes the page from saved state if there is
 * any, otherwise from the arguments set by newInstance. It then builds the presenter, whose
 * constructor asks showImage to draw the page at once. Menu taps and the crop screen's result go
 * to the presenter, which calls back through the view interface. The host activity must implement
 * DocumentScannerImagePreviewInteractions, because closePreview casts the activity to it.
 */
package com.welsafen.mobile.documentscanner.list.preview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.DocumentScannerImagePreviewBinding2
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.crop.DocumentScannerCropActivity
import com.welsafen.mobile.documentscanner.utils.loadScannedPageThumbnail
import com.squareup.picasso.Picasso

internal class DocumentScannerImagePreviewFragment : Fragment(R.layout.fragment_document_scanner_image_preview), DocumentScannerImagePreviewPresenter.DocumentScannerImagePreviewView {

    private lateinit var presenter: DocumentScannerImagePreviewPresenter

    private val binding by lazy { DocumentScannerImagePreviewBinding2.inflate(layoutInflater) }
    /**
     * Taken from the application object on first use, so it is only valid once the fragment is
     * attached to an activity.
     */
    private val picasso: Picasso by lazy { WelsafenAppObj.getWelsafenAppObj(requireNotNull(activity).application).picassoNoEncryption() }

    /**
     * Results are forwarded unfiltered; the presenter checks the request code and result code
     * itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        presenter.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_document_scanner_preview, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The presenter methods return Unit, and let { true } turns each call into a consumed
            // menu event.
            R.id.document_scanner_preview_crop -> presenter.onCropPressed().let { true }
            R.id.document_scanner_preview_rotate -> presenter.onRotatePressed().let { true }
            android.R.id.home -> presenter.onBackPressed().let { true }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the presenter's current page, which differs from the arguments after a crop, so
        // onViewCreated restores the edited page.
        outState.putSerializable(TAG_ITEM, presenter.item)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: throw RuntimeException("Arguments cannot be null")
        // Saved state takes priority over the arguments, so an edit made before recreation is not
        // replaced by the originally launched page.
        val item = (savedInstanceState ?: arguments).getSerializable(TAG_ITEM) as DocumentScannerPageItem
        presenter = DocumentScannerImagePreviewPresenter(this, item)
    }

    override fun closePreview(item: DocumentScannerPageItem) {
        (activity as DocumentScannerImagePreviewInteractions).onPreviewFinished(item)
    }

    override fun openCropScreen(item: DocumentScannerPageItem) {
        // The result comes back through onActivityResult tagged with CROP_REQUEST_CODE.
        startActivityForResult(DocumentScannerCropActivity.callingIntent(requireNotNull(context), item, true), CROP_REQUEST_CODE)
    }

    override fun showImage(item: DocumentScannerPageItem) {
        picasso.loadScannedPageThumbnail(item, binding.documentScannerPreviewImage)
    }

    interface DocumentScannerImagePreviewInteractions {
        fun onPreviewFinished(item: DocumentScannerPageItem)
    }

    internal companion object {
        private const val TAG_ITEM = "TAG_ITEM"
        /**
         * The presenter compares against this value to recognise the crop screen's result.
         */
        const val CROP_REQUEST_CODE = 0

        @JvmStatic
        fun newInstance(items: DocumentScannerPageItem) = DocumentScannerImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TAG_ITEM, items)
            }
        }
    }
}
