/*
 * Fills three fields of AutouploadListActivity: a LegacyUserProvider, the info-screen helper and
 * the AutoUploadSyncHelper. Providers are stored at construction, and each injectMembers call
 * fetches one value from each with get(), so sharing across activities depends on the providers'
 * scoping. Each static inject method writes a single field, and the activity's fields must be
 * assignable from this package.
 */
package com.welsafen.autoupload.widget;

import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutouploadListActivityMembersInjector implements MembersInjector<AutouploadListActivity> {
  // Fills the userInfoFactory field, although the type it supplies is LegacyUserProvider.
  private final Provider<LegacyUserProvider> userInfoFactoryProvider;

  private final Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider;

  private final Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider;

  public AutouploadListActivityMembersInjector(
      Provider<LegacyUserProvider> userInfoFactoryProvider,
      Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider,
      Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider) {
    this.userInfoFactoryProvider = userInfoFactoryProvider;
    this.infoScreenHelperProvider = infoScreenHelperProvider;
    this.autouploadSyncHelperProvider = autouploadSyncHelperProvider;
  }

  public static MembersInjector<AutouploadListActivity> create(
      Provider<LegacyUserProvider> userInfoFactoryProvider,
      Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider,
      Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new AutouploadListActivityMembersInjector(userInfoFactoryProvider, infoScreenHelperProvider, autouploadSyncHelperProvider);
  }

  public static void injectUserInfoFactory(AutouploadListActivity instance,
      LegacyUserProvider userInfoFactory) {
    instance.userInfoFactory = userInfoFactory;
  }

  public static void injectInfoScreenHelper(AutouploadListActivity instance,
      AutouploadInfoScreenHelper infoScreenHelper) {
    instance.infoScreenHelper = infoScreenHelper;
  }

  public static void injectAutouploadSyncHelper(AutouploadListActivity instance,
      AutoUploadSyncHelper autouploadSyncHelper) {
    instance.autouploadSyncHelper = autouploadSyncHelper;
  }

  // Sets the user provider, then the info-screen helper, then the sync helper.
  @Override
  public void injectMembers(AutouploadListActivity instance) {
    injectUserInfoFactory(instance, userInfoFactoryProvider.get());
    injectInfoScreenHelper(instance, infoScreenHelperProvider.get());
    injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
  }
}
