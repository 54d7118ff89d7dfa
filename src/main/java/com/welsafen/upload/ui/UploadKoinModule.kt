/*
 * Defines the Koin module that registers both upload progress view models, built with no-argument
 * constructors; JvmName sets the Java class name for this file.
 */
@file:JvmName("UploadKoinModule")

package com.welsafen.upload.ui

import com.welsafen.upload.ui.dialog.UploadProgressDialogViewModel
import com.welsafen.upload.ui.fragment.UploadProgressViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val uploadModule = module {
    viewModel { UploadProgressViewModel() }
    viewModel { UploadProgressDialogViewModel() }
}
