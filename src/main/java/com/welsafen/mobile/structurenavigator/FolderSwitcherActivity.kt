/*
 * Hosts a tabbed folder picker and returns the chosen path to its caller. Every StructureNavigator
 * call is delegated to a lazily built StructureNavigatorLoader, which receives providers for the
 * database, the starting path from the intent, the context and a sorter. When a path is selected,
 * the loader is unsubscribed, RESULT_OK is set with that path and the activity finishes. Network
 * status is observed only between onResume and onPause and forwarded to whatever listener the
 * navigator last registered.
 */
package com.welsafen.mobile.structurenavigator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding3.SmartFolderSwitcherBinding
import com.welsafen.commons.sort.SortOrder
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FileRowSorter
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.utils.NetworkUtils
import com.welsafen.structurenavigator.navigator.Structure
import com.welsafen.structurenavigator.navigator.StructureNavigator
import com.welsafen.structurenavigator.navigator.StructureNavigatorData
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import app.network.NetworkStatusMonitor
import seltaria.SeltaRiaPagerAdapter
import seltaria.SeltaRiaTab
import app.text.empty

class FolderSwitcherActivity : AppCompatActivity(), StructureNavigator {

  private val binding by lazy { SmartFolderSwitcherBinding.inflate(layoutInflater) }

  private val viewModel: LoadMoreStateViewModel by viewModels()

  private val adapter by lazy { SeltaRiaPagerAdapter(this) }

  /**
   * The second argument is ignored. Unsubscribing before finish keeps loader callbacks from
   * running after the result is set.
   */
  private val onPathSelected: (String, String) -> Unit = { path, via ->
    presenter.unsubscribeSubscription()
    setResult(RESULT_OK, Util.resultIntent(path))
    finish()
  }

  /**
   * Yields a lambda, so the helper is fetched from the application object each time the loader
   * invokes it.
   */
  private val databaseProvider: () -> DirectoryDbHelper by lazy {
    { WelsafenAppObj.get(this).getDirectoryDbHelper() }
  }

  /**
   * Reads the intent on every call and falls back to an empty string when no PATH extra was given.
   */
  private val currentPathProvider: () -> String =
    { intent.getStringExtra(PATH) ?: String.empty() }

  private val contextProvider: () -> Context by lazy { { this } }

  /**
   * Builds a new sorter per call from provideSortOrder, so that override decides the loader's
   * ordering.
   */
  private val sorterProvider: () -> FileRowSorter by lazy { { FileRowSorter.Factory.create(provideSortOrder()) } }

  /**
   * Created on first use; onDestroy creates it if nothing else did.
   */
  private val presenter: StructureNavigatorLoader by lazy {
    StructureNavigatorLoader(
      onPathSelected,
      databaseProvider,
      currentPathProvider,
      contextProvider,
      sorterProvider,
      viewModel
    )
  }

  private val networkChangeProvider: NetworkStatusMonitor by lazy {
    WelsafenAppObj.get(this).fileSyncComponent.networkChangeListener()
  }

  private var networkChangeDisposable: Disposable? = null

  /**
   * A no-op default drops network events that arrive before a listener is added or after it is
   * removed.
   */
  private var networkChangeListener: (Boolean) -> Unit = {}

  private fun removeNetworkListener() {
    // The field is cleared even when there was no subscription.
    networkChangeDisposable?.dispose().also { networkChangeDisposable = null }
  }

  /**
   * Runs in onResume and is paired with removeNetworkListener in onPause, so events arrive only
   * while resumed.
   */
  private fun setupNetworkListener() {
    networkChangeDisposable = networkChangeProvider.networkStatusObservable
      .subscribe {
        networkChangeListener(it.isConnected)
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    with(binding) {
      viewPager.adapter = adapter
      // Each tab's title is the titleResId of a SeltaRiaTab built from that tab's position.
      TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.setText(SeltaRiaTab(position).titleResId) }
        .attach()
      backButton.setOnClickListener { this@FolderSwitcherActivity.onBackPressed() }
    }
  }

  override fun onPause() {
    super.onPause()
    removeNetworkListener()
  }

  override fun onResume() {
    super.onResume()
    setupNetworkListener()
  }

  override fun onDestroy() {
    // Stops loader subscriptions before the activity is torn down.
    presenter.unsubscribeSubscription()
    super.onDestroy()
  }

  override fun loadMore(selectedItem: Structure) = presenter.loadMore(selectedItem)

  override fun getStructure(): StructureNavigatorData = presenter.getStructureNavigatorData()

  override fun getCachedSingleStructure(item: Structure): Structure = presenter.getCachedSingleStructure(item)

  override fun subscribeForSingleStructure(item: Structure) = presenter.subscribeForSingleStructure(item)

  override fun provideSortOrder(): SortOrder = SortOrder.NAME_ASC

  override fun isNetworkAvailable(): Boolean = NetworkUtils.validateNetwork(this)

  override fun cancelOngoingFetching() = presenter.unsubscribePrevious()

  override fun addNetworkChangeListener(listener: (Boolean) -> Unit) {
    networkChangeListener = listener
  }

  override fun removeNetworkChangeListener() {
    networkChangeListener = {}
  }

  override fun onGoToClicked(selectedItem: Structure) = presenter.onGoToClicked(selectedItem)

  /**
   * Both intents use the same PATH key, so callers read the result with the key they started with.
   */
  companion object Util {
    const val PATH = "PATH"

    fun callingIntent(context: Context, path: String): Intent =
      Intent(context, FolderSwitcherActivity::class.java)
        .apply { putExtra(PATH, path) }

    fun resultIntent(path: String): Intent = Intent().apply { putExtra(PATH, path) }
  }
}
