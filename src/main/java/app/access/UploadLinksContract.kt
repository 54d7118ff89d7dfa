/*
 * Launches UploadLinksActivity with a path string and turns the intent it returns into an
 * UploadLink, or null.
 */
package app.access

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.welsafen.commons.unwrapSerializableExtra
import com.welsafen.uploadlinks.ui.UploadLinksActivity
import com.welsafen.uploadlinks.usecase.UploadLink

class UploadLinksContract : ActivityResultContract<String, UploadLink?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, UploadLinksActivity::class.java).apply {
            putExtra("UPLOAD_LINKS_PATH_ROW_EXTRA", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): UploadLink? {
        // resultCode is never checked here, and a null intent gives a null result.
        return intent?.unwrapSerializableExtra("UPLOAD_LINKS_RESULT_SUCCESS_EXTRA", UploadLink::class.java)
    }
}
