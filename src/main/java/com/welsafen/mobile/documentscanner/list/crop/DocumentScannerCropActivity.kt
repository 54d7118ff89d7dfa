/*
 * Hosts the crop screen for one scanned page. callingIntent packs the page item and a thumbnail
 * flag into extras, and onCreate unpacks them into a DocumentScannerCropFragment placed in
 * R.id.container. The fragment reports back through onCropFinished, which returns the edited item
 * as the activity result and closes the screen.
 */
package com.welsafen.mobile.documentscanner.list.crop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DocumentScannerCropBinding
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.utils.addFragment

class DocumentScannerCropActivity : AppCompatActivity(), DocumentScannerCropFragment.DocumentScannerCropFragmentInteractions {
    companion object {
        const val TAG_RESULT = "TAG_RESULT_DocumentScannerCropActivity"
        private const val TAG_ITEM = "TAG_ITEM"
        private const val TAG_NEW_THUMBNAIL = "TAG-THUMBNAIL"

        /**
         * Callers should start this intent for a result to receive the item stored under
         * TAG_RESULT, and the item travels as a Serializable extra.
         */
        @JvmStatic
        fun callingIntent(context: Context, item: DocumentScannerPageItem, newThumbnail: Boolean): Intent =
                Intent(context, DocumentScannerCropActivity::class.java)
                        .putExtra(TAG_ITEM, item)
                        .putExtra(TAG_NEW_THUMBNAIL, newThumbnail)
    }

    private val binding by lazy { DocumentScannerCropBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs only on first creation, because after recreation the framework restores the
        // existing fragment and adding another would stack a second one.
        if (savedInstanceState == null) {
            val item = intent.getSerializableExtra(TAG_ITEM)
            val newThumbnail = intent.getBooleanExtra(TAG_NEW_THUMBNAIL, false)
            addFragment(R.id.container, DocumentScannerCropFragment.newInstance(item as DocumentScannerPageItem, newThumbnail))
        }
    }

    override fun onCropFinished(item: DocumentScannerPageItem, result: Int) {
        val intent = Intent()
        intent.putExtra(TAG_RESULT, item)
        // The result code from the fragment is passed through unchanged.
        setResult(result, intent)
        finish()
    }
}
