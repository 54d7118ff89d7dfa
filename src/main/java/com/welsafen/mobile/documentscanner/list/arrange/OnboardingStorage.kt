/*
 * Keeps one boolean in the default shared preferences that says whether the arrangement onboarding
 * hint should still appear. It reads true until setOnboardingShown stores false.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Handles storage of user's flag for the onboarding message shown information
 */
class OnboardingStorage(context: Context) {

	private val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

	companion object {
		private const val IS_ONBOARDING_MESSAGE_NEEDED = "IS_ONBOARDING_MESSAGE_NEEDED"
	}

	fun isOnboardingNeeded() = sp.getBoolean(IS_ONBOARDING_MESSAGE_NEEDED, true)

	fun setOnboardingShown() {
		// apply() makes the new value readable at once and writes it to disk in the background.
		sp.edit().putBoolean(IS_ONBOARDING_MESSAGE_NEEDED, false).apply()
	}
}
