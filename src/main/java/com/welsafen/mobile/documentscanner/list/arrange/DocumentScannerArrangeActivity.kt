/*
 * Hosts the page-arranging screen. callingIntent packs the page list into the intent, and onCreate
 * hands that list to a DocumentScannerArrangeFragment. The fragment reports back through
 * onArrangmenetFinished, which sets the activity result and finishes. The fragment is added only
 * when there is no saved state, because otherwise the fragment manager restores it. Back presses
 * are forwarded to the same fragment.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DocumentScannerArrangeBinding
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import java.io.Serializable

class DocumentScannerArrangeActivity : AppCompatActivity(), OnArrangementFinishedListener {

    private val binding: DocumentScannerArrangeBinding by lazy {
        DocumentScannerArrangeBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            val items = intent.getSerializableExtra(TAG_ITEMS) as List<DocumentScannerPageItem>
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, DocumentScannerArrangeFragment.newInstance(items))
                .commit()
        }
    }

    /**
     * The result code comes from the fragment. The presenter reads the list only when the code is
     * RESULT_OK.
     */
    override fun onArrangmenetFinished(items: List<DocumentScannerPageItem>, result: Int) {
        setResult(result,
            Intent().putExtra(TAG_RESULT, items as Serializable))
        finish()
    }

    /**
     * The fragment in the container is cast directly, so this assumes the fragment added in
     * onCreate is still there. The activity's default back handling never runs.
     */
    override fun onBackPressed() =
        (supportFragmentManager.findFragmentById(R.id.container) as DocumentScannerArrangeFragment).onBackPressed()

    companion object {
        private const val TAG_ITEMS = "TAG_ITEMS"
        // This is public because the caller reads the result extra under this key.
        const val TAG_RESULT = "TAG_RESULT_DocumentScannerArrangeActivity"

        @JvmStatic
        fun callingIntent(context: Context, items: List<DocumentScannerPageItem>): Intent =
            Intent(context, DocumentScannerArrangeActivity::class.java)
                .putExtra(TAG_ITEMS, items as Serializable)
    }
}
