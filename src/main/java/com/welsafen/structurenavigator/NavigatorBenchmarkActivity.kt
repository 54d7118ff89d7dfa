/*
 * Hosts a single StructureNavigatorFragment for benchmarking. Every StructureNavigator call is
 * handled by an EmptyStructureNavigator, except isNetworkAvailable, which always reports true.
 */
package com.welsafen.structurenavigator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.structurenavigator.navigator.StructureNavigator
import com.welsafen.structurenavigator.navigator.StructureNavigatorFragment

class NavigatorBenchmarkActivity : AppCompatActivity(), StructureNavigator by StructureNavigator.EmptyStructureNavigator() {

  internal val fragment: StructureNavigatorFragment by lazy { StructureNavigatorFragment.newInstance() }

  protected override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_navigator_benchmark)

    // Runs only on first creation; after recreation the fragment manager restores the fragment
    // itself, so it is not replaced again.
    if (savedInstanceState == null) {
      // Add the navigator fragment to the container
      supportFragmentManager.beginTransaction()
        .replace(
        R.id.fragment_holder,
        fragment,
        "com.welsafen.structurenavigator.StructureNavigatorFragment"
      )
        .commit()
    }
  }

  override fun isNetworkAvailable(): Boolean = true

}
