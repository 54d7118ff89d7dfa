/*
 * Hosts the preview screen for one AutocadFile taken from the launching intent, hands it to
 * AutocadViewModel and turns the view model's LiveData into UI work. The toolbar forwards menu
 * taps to the view model. Observers swap the content fragment, toggle menu items, slide the
 * toolbar and show snackbars or the cellular data confirmation. A download starts either straight
 * from the menu or, when the view model asks for permission, after a storage permission check
 * whose outcome may arrive later through onRequestPermissionsResult. The companion builds the
 * launching intents from either a FileRow2 or a FileDownload.
 */
package com.welsafen.autocad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.ActivityAutocadBinding
import app.download.FileDownload
import app.permissions.PermissionMessages
import app.permissions.PermissionsHelper
import cloud.galtavel.FileRow2
import com.welsafen.autocad.model.AutocadFile
import annotations.ApiAnnotation
import com.welsafen.commons.livedata.observeNotNull
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.SnackbarUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AutocadActivity : AppCompatActivity() {

  /**
   * Resolved under EXTRA_FILE, the key that both provideIntent methods write to.
   */
  private val file by extra<AutocadFile>(EXTRA_FILE)
  /**
   * Koin builds the view model with the file as its construction parameter, so every launching
   * intent must carry that extra.
   */
  private val viewModel by viewModel<AutocadViewModel> { parametersOf(file) }
  /**
   * Thread checks are skipped because binding is only touched from main-thread lifecycle and UI
   * callbacks.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAutocadBinding.inflate(layoutInflater) }

  private fun download() {
    viewModel.downloadFile()
  }

  /**
   * The safe call means a state entry for an item missing from the current menu is ignored instead
   * of crashing.
   */
  private fun MaterialToolbar.findItem(@IdRes resId: Int, isVisible: Boolean) {
    menu.findItem(resId)?.isVisible = isVisible
  }

  /**
   * Returning false for unknown ids leaves the click unhandled, so other handlers can still act on
   * it.
   */
  private fun onToolbarMenuItem(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_open_with -> viewModel.onOpenWithClicked(this, binding.root)
      R.id.menu_download -> download()
      else -> return false
    }
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.toolbar.apply {
      title = file.name
      setNavigationOnClickListener {
        onBackPressed()
      }
      setOnMenuItemClickListener {
        onToolbarMenuItem(it)
      }
    }
    // Each emitted entry toggles one toolbar item, and a null list changes nothing.
    viewModel.menuState.observe(this) { menuVisibilityState ->
      menuVisibilityState?.forEach { binding.toolbar.findItem(it.menu.resId, it.visible) }
    }
    viewModel.state.observe(this) {
      it?.let {
        val currentFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        // LiveData redelivers its last value to a new observer, for example after rotation, so
        // skipping a matching class keeps the restored fragment instead of replacing it with a
        // fresh instance.
        if (currentFragment?.javaClass == it.fragmentClass) return@observe
        // newInstance needs a public no-argument constructor on the emitted fragment class.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, it.fragmentClass.newInstance())
            .commit()
      }
    }
    viewModel.showWifiDialog.observe(this) {
      AssetPackManagerFactory.getInstance(applicationContext).showCellularDataConfirmation(this)
    }
    viewModel.showSnackbar.observe(this) { SnackbarUtils.showMessage(this, getString(it)) }
    viewModel.toolbarLayout.observeNotNull(this) {
      with(binding.toolbar) {
        // Hiding moves the toolbar up by its own height, so a 56 px toolbar ends at translationY
        // -56. It is shown before the slide-in starts and made gone only after the slide-out ends,
        // so both motions stay visible.
        animate().translationY(if (it.toolbarVisibility) 0f else -height.toFloat())
            .withStartAction { if (it.toolbarVisibility) show() }.withEndAction {
              if (!it.toolbarVisibility) gone()
            }.start()
      }
    }
    viewModel.downloadWithPermission.observe(this) {
      // Download runs here only when verifyPermission returns true. Otherwise the request code 3
      // result handled in onRequestPermissionsResult is the remaining path that can start it.
      if (PermissionsHelper.verifyPermission(this, 3)) {
        download()
      }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                          grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Must match the code passed to verifyPermission, so only that permission flow is handled
    // here.
    if (requestCode == 3) {
      if (PermissionsHelper.permissionWasGranted(grantResults)) {
        download()
      } else {
        // On denial, the snackbar explains the missing write storage permission and offers an
        // action from PermissionMessages.
        SnackbarUtils.showMessageWithAction(this, PermissionsHelper.getErrorMessage(this,
                                                                                    R.string.runtime_permission_write_external_storage),
                                            PermissionMessages.provideMessage(baseContext),
                                            PermissionMessages.provideAction(baseContext))
      }
    }
  }

  companion object Factory {
    private const val EXTRA_FILE = "AutocadActivity.EXTRA_FILE"

    /**
     * Provides intent to open the activity.
     * @param context activity context.
     * @param fileRowContract [FileRow2] of the file.
     * @return [Intent] to use to open the activity.
     */
    @ApiAnnotation
    @JvmStatic
    fun provideIntent(context: Context, fileRowContract: FileRow2) =
        Intent(context, AutocadActivity::class.java).putExtra(EXTRA_FILE,
                                                              AutocadFile(fileRowContract))

    /**
     * Opens activity with information about the [FileRow2].
     * @param context current context.
     * @param fileRowContract [FileRow2] of the file.
     */
    @ApiAnnotation
    @JvmStatic
    fun start(context: Context, fileRowContract: FileRow2) {
      context.startActivity(provideIntent(context, fileRowContract))
    }

    /**
     * Provides intent to open the activity.
     * @param context activity context.
     * @param previewAutocadFile information about the file.
     * @return [Intent] to use to open the activity.
     */
    @ApiAnnotation
    @JvmStatic
    fun provideIntent(context: Context, previewAutocadFile: FileDownload) =
        Intent(context, AutocadActivity::class.java).putExtra(EXTRA_FILE,
                                                              AutocadFile(previewAutocadFile = previewAutocadFile))

    /**
     * Opens activity with information about the file.
     * @param context current context.
     * @param previewAutocadFile information about the file.
     */
    @ApiAnnotation
    @JvmStatic
    fun start(context: Context, previewAutocadFile: FileDownload) {
      context.startActivity(provideIntent(context, previewAutocadFile))
    }
  }
}
