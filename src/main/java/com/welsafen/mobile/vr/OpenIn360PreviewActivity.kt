/*
 * Hosts a 360 preview for one file row. It looks the row up by the id passed in its intent and
 * lets the presenter load the bitmap. It swaps in the preview fragment when the presenter reports
 * success, or closes with a message on failure. The fragment pulls the bitmap back through
 * getBitmap.
 */
package com.welsafen.mobile.vr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.holder.MessageHolder
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.preview.image.ImagePreviewLoader
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class OpenIn360PreviewActivity : AppCompatActivity(), OpenIn360View, OpenIn360PreviewFragment.BitmapProvider {

    @Inject
    lateinit var previewImageLoader: ImagePreviewLoader

    private lateinit var fileRow: FileRow

    private lateinit var presenter: OpenIn360Presenter

    override fun getBitmap(): Bitmap {
        return presenter.preview360Bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.open_in_360_preview_activity)

        // Injection must come before the presenter is built, because the presenter needs
        // previewImageLoader.
        WelsafenAppObj.get(this).applicationComponent.inject(this)

        // A missing extra defaults to -1, and if no row matches, the !! throws.
        fileRow = WelsafenAppObj.get(this).directoryDbHelper.getRowById(intent.getIntExtra(LOCAL_ID, -1))!!

        presenter = OpenIn360Presenter(this, fileRow, previewImageLoader, UserSettings.get())
        presenter.init(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun openPreview() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, OpenIn360PreviewFragment.newInstance())
            .commit()
    }

    override fun previewLoadFailure() {
        EventBus.getDefault().post(MessageHolder(getString(R.string.action_fail)))
        // The message goes out over the default EventBus, since this activity closes right after.
        finish()
    }

    companion object {
        private const val LOCAL_ID = "LOCAL_ID"

        fun callingActivity(context: Context, localId: Int) =
            Intent(context, OpenIn360PreviewActivity::class.java).apply { putExtra(LOCAL_ID, localId) }
    }
}
