/*
 * Hosts the document scanner camera screen by inflating its layout. The companion create builds
 * the Intent that starts it and is exposed to Java as a static method.
 */
package com.welsafen.mobile.documentscanner.camera.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.mobile.R
import annotations.ApiAnnotation

class DocumentScannerCameraActivity : AppCompatActivity() {

  companion object {
    @JvmStatic
    @ApiAnnotation
    fun create(context: Context): Intent {
      return Intent(context, DocumentScannerCameraActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_document_scanner_camera)
  }
}
