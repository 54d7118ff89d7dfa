/*
 * Shows a screen whose toolbar title is the folder name given under FOLDER_NAME_EXTRA, and whose
 * navigation icon acts like the system back action.
 */
package com.welsafen.accessrequests

import android.os.Bundle
import app.accessrequests.binding.ActivityAccessRequestBinding
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.commons.ui.extra

class AccessRequestActivity : AppCompatActivity(){
    /**
     * Built on first use in onCreate; NONE means no locking is done.
     */
    private val binding: ActivityAccessRequestBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccessRequestBinding.inflate(layoutInflater)
    }
    private val folderName: String by extra(FOLDER_NAME_EXTRA)
    companion object {
        const val FOLDER_NAME_EXTRA = "FOLDER_NAME_EXTRA"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = folderName
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks still run.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
