/*
 * Shows a single scanned page in a preview fragment and returns that page to the caller. Callers
 * build the launch intent with callingIntent, which puts the page under TAG_ITEM. onCreate reads
 * it and hands it to the fragment. When the fragment calls onPreviewFinished, the activity sets
 * RESULT_OK with the page under TAG_RESULT and finishes.
 */
package com.welsafen.mobile.documentscanner.list.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DocumentScannerImagePreviewBinding
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.utils.addFragment

internal class DocumentScannerImagePreviewActivity :
    AppCompatActivity(),
    DocumentScannerImagePreviewFragment.DocumentScannerImagePreviewInteractions {

    private val binding by lazy { DocumentScannerImagePreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Add the fragment only on first creation: after recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val item = (intent.getSerializableExtra(TAG_ITEM) as DocumentScannerPageItem)
            addFragment(R.id.container, DocumentScannerImagePreviewFragment.newInstance(item))
        }
    }

    /**
     * The page passed here may have been cropped or rotated, so it is returned in place of the
     * page that was launched.
     */
    override fun onPreviewFinished(item: DocumentScannerPageItem) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(TAG_RESULT, item),
        )
        finish()
    }

    internal companion object {

        private const val TAG_ITEM = "TAG_ITEM"

        /**
         * Callers read the preview result from the returned intent under this key.
         */
        const val TAG_RESULT = "TAG_RESULT_DocumentScannerImagePreviewActivity"

        @JvmStatic
        fun callingIntent(context: Context, item: DocumentScannerPageItem): Intent =
            Intent(context, DocumentScannerImagePreviewActivity::class.java)
                .putExtra(TAG_ITEM, item)
    }
}
