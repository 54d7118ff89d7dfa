/*
 * Dagger-generated injector that sets the repository and sync-helper fields of
 * AutouploadWidgetSettingsFragment from two providers. injectMembers fetches one instance from
 * each provider per call and hands them to the static inject methods, which assign the
 * package-visible fields directly.
 */
package com.welsafen.autoupload.widget.settings;

import app.autoupload.AutoUploadRepository;

import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

@dagger.internal.DaggerGenerated
public final class AutouploadWidgetSettingsFragmentMembersInjector
    implements dagger.MembersInjector<AutouploadWidgetSettingsFragment> {
  /**
   * Despite its name, this holds the provider, not the repository; get() yields the instance.
   */
  private final javax.inject.Provider<AutoUploadRepository> dataProvider;

  private final javax.inject.Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider;

  public AutouploadWidgetSettingsFragmentMembersInjector(
      javax.inject.Provider<AutoUploadRepository> dataProvider,
      javax.inject.Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider) {
    this.dataProvider = dataProvider;
    this.autouploadSyncHelperProvider = autouploadSyncHelperProvider;
  }

  public static dagger.MembersInjector<AutouploadWidgetSettingsFragment> create(
      javax.inject.Provider<AutoUploadRepository> dataProvider,
      javax.inject.Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider) {
    return new AutouploadWidgetSettingsFragmentMembersInjector(
        dataProvider, autouploadSyncHelperProvider);
  }

  @Override
  public void injectMembers(AutouploadWidgetSettingsFragment instance) {
    // Each provider is queried on every injection, so whether instances are shared follows the
    // providers' scopes.
    injectDataProvider(instance, dataProvider.get());
    injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
  }

  /**
   * This setter and the next one both need the target fields to stay non-private.
   */
  public static void injectDataProvider(
      AutouploadWidgetSettingsFragment instance, AutoUploadRepository dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectAutouploadSyncHelper(
      AutouploadWidgetSettingsFragment instance, AutoUploadSyncHelper autouploadSyncHelper) {
    instance.autouploadSyncHelper = autouploadSyncHelper;
  }
}
