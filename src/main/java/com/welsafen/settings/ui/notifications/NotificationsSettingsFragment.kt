/*
 * Lets the user turn push notifications on or off and choose the mention and comment categories.
 * Clicks write preferences through the shared SettingsViewModel. Its pushNotifications,
 * pushMentions and pushComments observers then redraw the rows and notify SecuritySettings. The
 * master switch and the categories stay coupled: turning notifications on logs both categories as
 * checked. Clearing the last enabled category turns notifications off and resets both categories
 * to on.
 */
package com.welsafen.settings.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welsafen.analytics.events.SettingsEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.R
import welsafen.settings.binding.FragmentNotificationSettingsBinding
import com.welsafen.settings.getOnOffSettingCaptionText
import com.welsafen.settings.ui.settingsfragment.SettingsViewModel
import com.welsafen.settings.ui.settingview.SettingItemView
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import settings.SecuritySettings

class NotificationsSettingsFragment : Fragment(R.layout.fragment_notification_settings) {

  private val binding by viewBinding(FragmentNotificationSettingsBinding::bind)
  /**
   * Comes from the activity's scope, so other settings screens that use sharedViewModel see the
   * same preference values.
   */
  private val viewModel: SettingsViewModel by sharedViewModel()
  private val settingsController: SecuritySettings by inject()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    super.onViewCreated(view, savedInstanceState)

    toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    containerPushNotifications.setOnClickListener(this@NotificationsSettingsFragment::onPushNotificationsClick)
    containerPushNotificationsMentions.setOnClickListener(this@NotificationsSettingsFragment::onMentionsClick)
    containerPushNotificationsComments.setOnClickListener(this@NotificationsSettingsFragment::onCommentsClick)

    // Each emission sets the caption and shows the category rows only while notifications are on.
    // It then syncs the switch and tells settingsController that the setting changed.
    viewModel.pushNotifications.observe(viewLifecycleOwner) {
      containerPushNotifications.setSubtitle(getOnOffSettingCaptionText(it, requireContext()))
      containerPushNotificationItems.isVisible = it

      containerPushNotifications.isChecked(it)
      settingsController.onNotificationSettingChanged(requireContext())
    }
    viewModel.pushMentions.observe(viewLifecycleOwner) {
      containerPushNotificationsMentions.isChecked(it)
    }
    viewModel.pushComments.observe(viewLifecycleOwner) {
      containerPushNotificationsComments.isChecked(it)
    }
  }

  // The checked state is read again after each preference update, as the observers may already have refreshed it.
  fun onPushNotificationsClick(view: View) {
    val pushNotificationsItem = view as SettingItemView
    // A checked master switch means this click turns notifications off. Otherwise they are enabled
    // and both categories are logged as checked.
    if (pushNotificationsItem.isChecked) {
      turnOffNotifications()
    } else {
      viewModel.updatePref(ApplicationPrefs.PushNotifications, true)
      SettingsEvents.pushNotificationsCommentsChange("checkAll", true).log()
      SettingsEvents.pushNotificationsMentionsChange("checkAll", true).log()
    }
    SettingsEvents.pushNotificationsChange("switch", !pushNotificationsItem.isChecked).log()
  }

  fun onMentionsClick(view: View) {
    val mentionsItem = view as SettingItemView
    // The new value is the inverse of the row's checked state, and the analytics event reports
    // that same inverse.
    viewModel.updatePref(ApplicationPrefs.PushNotificationsMentions, !mentionsItem.isChecked)
    SettingsEvents.pushNotificationsMentionsChange("checkbox", !mentionsItem.isChecked).log()
    // If mentions still reads as checked while comments are off, no category would stay enabled,
    // so notifications are turned off instead.
    if (mentionsItem.isChecked && !viewModel.pushComments.value) {
      turnOffNotifications()
    }
  }

  fun onCommentsClick(view: View) {
    val commentsItem = view as SettingItemView
    viewModel.updatePref(ApplicationPrefs.PushNotificationsComments, !commentsItem.isChecked)
    SettingsEvents.pushNotificationsCommentsChange("checkbox", !commentsItem.isChecked).log()
    // Mirrors onMentionsClick with the two categories swapped.
    if (commentsItem.isChecked && !viewModel.pushMentions.value) {
      turnOffNotifications()
    }
  }

  // Switches push notifications off and resets both categories to enabled.
  private fun turnOffNotifications() {
    viewModel.updatePref(ApplicationPrefs.PushNotifications, false)
    viewModel.updatePref(ApplicationPrefs.PushNotificationsMentions, true)
    viewModel.updatePref(ApplicationPrefs.PushNotificationsComments, true)
    // This event is logged on every call, including when the master switch itself is clicked off.
    SettingsEvents.pushNotificationsChange("uncheckLastCheckbox", false).log()
  }
}
