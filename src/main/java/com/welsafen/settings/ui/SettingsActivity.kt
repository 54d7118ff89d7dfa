/*
 * Hosts the settings screens by inflating the view-binding layout, finding its NavHostFragment and
 * setting the settings navigation graph on that fragment's controller during creation.
 */
package com.welsafen.settings.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welsafen.settings.NavigationIds
import welsafen.settings.binding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    /**
     * Unsynchronized lazy, so the layout is inflated on first use in onCreate.
     */
    private val binding: ActivitySettingsBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * First read after setContentView, so the host fragment from the layout can be found; the cast
     * fails if that id holds no NavHostFragment.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        navController.graph = navController.navInflater.inflate(NavigationIds.settings_nav_graph)
    }
}
