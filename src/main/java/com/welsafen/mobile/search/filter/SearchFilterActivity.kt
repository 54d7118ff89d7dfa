/*
 * Hosts the search filter screen. Callers launch it for a result through the companion's start
 * overloads, and the user edits the filter held in SearchFilterViewModel. Either button finishes
 * with RESULT_OK and puts the view model's current filter in the result intent. The caller reads
 * that filter back with get, using the same EXTRA_FILTER key. Showing, closing, clearing and
 * applying each log an analytics event.
 */
package com.welsafen.mobile.search.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.welsafen.mobile.ActivityTracker
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.t3.o.SearchFilterAnalytics
import com.google.android.material.button.MaterialButton

class SearchFilterActivity : AppCompatActivity() {

  /**
   * Created on first access and scoped to this activity, so the same view model survives
   * configuration changes; onCreate touches it so creation does not wait for a button press.
   */
  val viewModel: SearchFilterViewModel by lazy { ViewModelProviders.of(this).get(SearchFilterViewModel::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as WelsafenAppObj).applicationComponent.inject(this)

    setContentView(R.layout.activity_search_filter)

    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }

    // Creates the view model right away
    viewModel

    findViewById<MaterialButton>(R.id.clear).setOnClickListener { clear() }
    findViewById<MaterialButton>(R.id.apply).setOnClickListener { apply() }

    SearchFilterAnalytics.show().log()
  }

  /**
   * Up navigation goes through onBackPressed, so it also logs the close event; run turns the Unit
   * result into true to mark the navigation as handled.
   */
  override fun onSupportNavigateUp() = onBackPressed().run { true }

  override fun onBackPressed() {
    super.onBackPressed()
    SearchFilterAnalytics.close().log()
  }

  override fun onPause() {
    super.onPause()
    ActivityTracker.onPause(this)
  }

  override fun onResume() {
    super.onResume()
    ActivityTracker.onResume(this)
  }

  /**
   * The filter is cleared before the result is built, so the caller receives the cleared filter
   * and the logged map shows the cleared values; finish only schedules the close, so the logging
   * below still runs.
   */
  private fun clear() {
    viewModel.clearCurrentFilter()
    endFilterSelection()
    SearchFilterAnalytics.clear().copy(filterMap = currentFilterAsMap()).log()
  }

  private fun endFilterSelection() {
    setResult(Activity.RESULT_OK, buildDataIntent(filter = viewModel.currentFilter()))
    finish()
  }

  private fun apply() {
    endFilterSelection()
    SearchFilterAnalytics.apply().copy(filterMap = currentFilterAsMap()).log()
  }

  private fun currentFilterAsMap(): Map<String, String> = viewModel.currentFilter().asMap()

  private fun SearchFilter.asMap(): Map<String, String> =
      mapOf(
          "location" to location.name,
          "searchType" to searchType.name,
          "updated" to updated.name,
          "updatedBy" to updatedBy.name
      )

  companion object Util {

    const val EXTRA_FILTER = "com.welsafen.mobile.search.filter.v2.FILTER"
    const val REQUEST_CODE = 1

    private fun createIntent(context: Context, filter: SearchFilterArgs) =
        Intent(context, SearchFilterActivity::class.java)
            .putExtra(EXTRA_FILTER, filter)

    @JvmOverloads
    fun start(activity: FragmentActivity, filter: SearchFilterArgs = SearchFilterDefaults.DEFAULT_FILTER) {
      activity.startActivityForResult(createIntent(activity, filter), REQUEST_CODE)
    }

    @JvmOverloads
    fun start(fragment: Fragment, filter: SearchFilterArgs = SearchFilterDefaults.DEFAULT_FILTER): Unit? =
      fragment.context?.let {
        fragment.startActivityForResult(createIntent(it, filter), REQUEST_CODE)
      }

    // Throws if the intent lacks the extra or holds another type, because the cast is to a
    // non-null SearchFilter.
    fun get(dataIntent: Intent): SearchFilter = dataIntent.getSerializableExtra(EXTRA_FILTER) as SearchFilter

    private fun buildDataIntent(filter: SearchFilterArgs) =
        Intent().putExtra(EXTRA_FILTER, filter)

  }

}
