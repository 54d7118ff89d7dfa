/*
 * Lets the user browse to a directory, starting from a path passed in as an extra, and returns the
 * chosen path as the activity result. The activity hosts a fragment and sends UI events to a view
 * model. The view model's flows drive the breadcrumbs, the app bar lift and status bar colour, the
 * new-folder menu item, the new-folder dialog and finishing with a result. Back moves up one
 * folder while the view model allows it, and otherwise finishes with RESULT_NOT_SELECTED.
 */
package com.welsafen.selector.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import resources.ColorResources
import resources.DrawableResources
import app.resources11.StringResources
import app.ui.binding2.SelectDirectoryBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.getStringOrThrow
import com.welsafen.commons.ui.extra
import com.welsafen.selector.newfolder.NewFolderDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectDirectoryActivity : AppCompatActivity() {

  private val binding: SelectDirectoryBinding by lazy(LazyThreadSafetyMode.NONE) { SelectDirectoryBinding.inflate(layoutInflater) }

  private val defaultPath: String by extra(EXTRA_PATH)

  /**
   * defaultPath is handed to the view model as its construction parameter, so the extra is read
   * when the view model is first created.
   */
  private val viewModel: SelectDirectoryViewModel by viewModel { parametersOf(defaultPath) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
    // The single menu item starts hidden, and the newFolderVisible collector finds it by index 0,
    // so adding another item ahead of it would toggle the wrong one.
    binding.toolbar.menu
        .add(getString(StringResources.create_new_folder))
        .setIcon(DrawableResources.ic_new_folder)
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        .setVisible(false)
        .setOnMenuItemClickListener(::onNewFolderMenuClicked)

    binding.breadcrumbs.onItemClicked = viewModel::onBreadCrumbClicked

    viewModel.currentFolder.collectWithLifecycle(this) { binding.breadcrumbs.setPath(it.path) }

    // While the content is scrolled, the status bar takes the same container colour as the lifted
    // app bar, so the two read as one surface.
    viewModel.isScrolled.collectWithLifecycle(this) {
      @Suppress("DEPRECATION")
      window.statusBarColor = getColor(if (it) ColorResources.m3_surfaceContainer else ColorResources.m3_surface)
      binding.appBar.isLifted = it
    }

    viewModel.newFolderVisible.collectWithLifecycle(this) {
      binding.toolbar.menu.getItem(0).setVisible(it)
    }

    viewModel.directorySelected.collectWithLifecycle(this) { path ->
      val result = Intent().putExtra(RESULT_PATH, path)
      setResult(RESULT_SELECTED, result)
      finish()
    }

    supportFragmentManager.setFragmentResultListener("NewFolderDialogFragment.REQUEST_KEY", this, ::onNewFolderResult)

    viewModel.launchNewFolder.collectWithLifecycle(this) {
      NewFolderDialogFragment.show(supportFragmentManager, it)
    }

    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (viewModel.canGoUp()) {
          viewModel.goUp()
        } else {
          setResult(RESULT_NOT_SELECTED)
          finish()
        }
      }
    })

    // This runs only on a fresh start, because after recreation the fragment manager restores the
    // existing fragment and adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      val fragment = SelectDirectoryFragment.newInstance()
      supportFragmentManager.beginTransaction()
          .replace(binding.fragmentContainer.id, fragment, "SelectDirectoryFragment.TAG")
          .commit()
    }
  }

  private fun onNavigationClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    setResult(RESULT_NOT_SELECTED)
    finish()
  }

  private fun onNewFolderMenuClicked(@Suppress("UNUSED_PARAMETER") item: MenuItem): Boolean {
    viewModel.onNewFolderClicked()
    return true
  }

  private fun onNewFolderResult(@Suppress("UNUSED_PARAMETER") requestKey: String, bundle: Bundle) {
    // getBoolean returns false when the key is absent, so a dialog dismissed without this flag is
    // ignored.
    if (bundle.getBoolean("NewFolderDialogFragment.EXTRA_RESULT")) {
      val newFolderName = bundle.getStringOrThrow("NewFolderDialogFragment.EXTRA_NEW_FOLDER_NAME")
      viewModel.onNewFolderCreated(newFolderName)
    }
  }

  companion object {
    const val RESULT_PATH = "SelectDirectoryActivity.RESULT_PATH"
    /**
     * RESULT_SELECTED comes with the path under RESULT_PATH, while RESULT_NOT_SELECTED carries no
     * extras.
     */
    const val RESULT_SELECTED = 1
    const val RESULT_NOT_SELECTED = 0

    const val REQUEST_CODE_SELECT_DIRECTORY = 0

    private const val EXTRA_PATH = "SelectDirectoryActivity.PATH"

    /**
     * A null path is stored in the extra as it is.
     */
    fun getCallingIntent(context: Context, path: String?): Intent {
      return Intent(context, SelectDirectoryActivity::class.java)
          .putExtra(EXTRA_PATH, path)
    }

  }
}
