package com.welsafen.autoupload.widget.settings;

import app.autoupload.AutoUploadRepository;

import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

/**
 * Fills the repository and sync helper fields of the settings fragment when it injects itself in
 * onCreate.
 */
@dagger.internal.b_2
public final class AutouploadWidgetSettingsFragmentMembersInjector
    implements po.b_2<AutouploadWidgetSettingsFragment> {
  private final rq.a_2<AutoUploadRepository> dataProvider;

  private final rq.a_2<AutoUploadSyncHelper> autouploadSyncHelperProvider;

  public AutouploadWidgetSettingsFragmentMembersInjector(
      rq.a_2<AutoUploadRepository> dataProvider,
      rq.a_2<AutoUploadSyncHelper> autouploadSyncHelperProvider) {
    this.dataProvider = dataProvider;
    this.autouploadSyncHelperProvider = autouploadSyncHelperProvider;
  }

  public static po.b_2<AutouploadWidgetSettingsFragment> create(
      rq.a_2<AutoUploadRepository> dataProvider,
      rq.a_2<AutoUploadSyncHelper> autouploadSyncHelperProvider) {
    return new AutouploadWidgetSettingsFragmentMembersInjector(
        dataProvider, autouploadSyncHelperProvider);
  }

  @Override
  public void injectMembers(AutouploadWidgetSettingsFragment instance) {
    // Both fields must be set before getPresenter first runs, since the presenter captures them
    // once and keeps them.
    injectDataProvider(instance, dataProvider.get());
    injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
  }

  public static void injectDataProvider(
      AutouploadWidgetSettingsFragment instance, AutoUploadRepository dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectAutouploadSyncHelper(
      AutouploadWidgetSettingsFragment instance, AutoUploadSyncHelper autouploadSyncHelper) {
    instance.autouploadSyncHelper = autouploadSyncHelper;
  }
}
