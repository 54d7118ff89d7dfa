/*
 * Installs the AndroidX splash screen on a FragmentActivity and, when it starts to exit, waits out
 * the rest of the icon animation in the activity's lifecycle scope before removing it.
 */
@file:JvmName("SplashScreenUtilKt")

package com.welsafen.uicomponents

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FragmentActivity.installSplashWithAdjustedTime() {
    val splashScreen = installSplashScreen()
    splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
        val splashScreenDuration =
            System.currentTimeMillis() - splashScreenViewProvider.iconAnimationStartMillis
        // Example: a 1000 ms animation that started 400 ms ago leaves 600 ms. If the animation is
        // already over, the result is negative and delay returns at once.
        val splashScreenRemainingTime =
            splashScreenViewProvider.iconAnimationDurationMillis - splashScreenDuration

        // Keep the splash screen until the icon animation has had its full duration
        lifecycleScope.launch {
            delay(splashScreenRemainingTime)

            splashScreenViewProvider.remove()
        }
    }
}
