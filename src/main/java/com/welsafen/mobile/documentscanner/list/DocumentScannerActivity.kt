/*
 * Hosts the document scanner screen. On first creation it clears cached scan images and adds a
 * DocumentScannerFragment for the folder path passed through callingIntent. Back presses are
 * passed to that fragment, which lets its presenter decide what happens.
 */
package com.welsafen.mobile.documentscanner.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DocumentScannerBinding
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import app.text.empty

class DocumentScannerActivity : AppCompatActivity() {
    companion object {

        private const val FOLDER_PATH = "FOLDER_PATH"

        @JvmStatic
        fun callingIntent(context: Context, folderPath: String): Intent {
            return Intent(context, DocumentScannerActivity::class.java)
                .putExtra(FOLDER_PATH, folderPath)
        }
    }

    private val binding: DocumentScannerBinding by lazy {
        DocumentScannerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A recreated activity already has its fragment restored by the fragment manager, so this
        // block runs only once. It would otherwise add a second fragment and wipe the cache
        // mid-session.
        if (savedInstanceState == null) {
            CacheManager().removeAllCacheImages(this)

            val folderPath = intent.getStringExtra(FOLDER_PATH) ?: String.empty()

            supportFragmentManager.beginTransaction()
                .add(R.id.container, DocumentScannerFragment.newInstance(folderPath))
                .commit()
        }
    }

    /**
     * Does not call super, so the activity finishes only if the presenter chooses to. The cast
     * assumes the container always holds a DocumentScannerFragment.
     */
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.container) as DocumentScannerFragment
        fragment.onBackPressed()
    }
}
