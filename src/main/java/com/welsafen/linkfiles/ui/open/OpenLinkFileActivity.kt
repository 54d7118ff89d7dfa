/*
 * Opens a link file in another app, titled with the name from the FileSelectionRequest extra. The
 * request is passed to the view model as a Koin parameter. Each URL that the view model's openUrl
 * flow emits is opened with an ACTION_VIEW intent.
 */
package com.welsafen.linkfiles.ui.open

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.resources2.FileSelectionRequest
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import app.linkfile.binding.ActivityOpenLinkFileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OpenLinkFileActivity : AppCompatActivity() {
    companion object {
        const val LINK_FILE_ROW_EXTRA = "LINK_FILE_ROW_EXTRA"
    }

    private val binding: ActivityOpenLinkFileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOpenLinkFileBinding.inflate(layoutInflater)
    }

    private val linkFileRow: FileSelectionRequest by extra(LINK_FILE_ROW_EXTRA)
    /**
     * parametersOf hands the same request to the view model, so the view model and the toolbar
     * title both work from this one extra.
     */
    private val viewModel: OpenLinkFileViewModel by viewModel {
        parametersOf(linkFileRow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.apply {
            title = linkFileRow.fileRowContract.name
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        viewModel.openUrl().collectWithLifecycle(this) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            // If no installed app resolves the URI, nothing is started and the activity stays
            // open. finish runs only after startActivity has been called.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                finish()
            }
        }
    }
}
