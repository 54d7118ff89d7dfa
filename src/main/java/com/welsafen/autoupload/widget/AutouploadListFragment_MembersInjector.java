/*
 * Copies dependencies from providers into the fields of an AutouploadListFragment. Each instance
 * holds one provider per field. injectMembers asks every provider for a value with get() and
 * passes it to the matching static inject method, which assigns the fragment field directly, so
 * those fields must be visible within this package. The static methods can also be called on their
 * own to set a single field.
 */
package com.welsafen.autoupload.widget;

import app.autoupload.AutoUploadRepository;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class AutouploadListFragment_MembersInjector implements MembersInjector<AutouploadListFragment> {
  /**
   * get() is not called when the injector is built; each provider is asked once on every
   * injectMembers call.
   */
  private final Provider<AutoUploadRepository> autouploadDataProvider;

  private final Provider<UploadsPausedDialogHelper> uploadsPausedDialogHelperProvider;

  private final Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider;

  private final Provider<LegacyEventsLogger> eventsLoggerProvider;

  public AutouploadListFragment_MembersInjector(
      Provider<AutoUploadRepository> autouploadDataProvider,
      Provider<UploadsPausedDialogHelper> uploadsPausedDialogHelperProvider,
      Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider,
      Provider<LegacyEventsLogger> eventsLoggerProvider) {
    this.autouploadDataProvider = autouploadDataProvider;
    this.uploadsPausedDialogHelperProvider = uploadsPausedDialogHelperProvider;
    this.autouploadSyncHelperProvider = autouploadSyncHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<AutouploadListFragment> create(
      Provider<AutoUploadRepository> autouploadDataProvider,
      Provider<UploadsPausedDialogHelper> uploadsPausedDialogHelperProvider,
      Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider,
      Provider<LegacyEventsLogger> eventsLoggerProvider) {
    return new AutouploadListFragment_MembersInjector(autouploadDataProvider, uploadsPausedDialogHelperProvider, autouploadSyncHelperProvider, eventsLoggerProvider);
  }

  /**
   * Fields are set in a fixed order: repository, paused-dialog helper, sync helper, then events
   * logger. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(AutouploadListFragment instance) {
    injectAutouploadDataProvider(instance, autouploadDataProvider.get());
    injectUploadsPausedDialogHelper(instance, uploadsPausedDialogHelperProvider.get());
    injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument leaves the field null.
   */
  public static void injectAutouploadDataProvider(AutouploadListFragment instance,
      AutoUploadRepository autouploadDataProvider) {
    instance.autouploadDataProvider = autouploadDataProvider;
  }

  public static void injectUploadsPausedDialogHelper(AutouploadListFragment instance,
      UploadsPausedDialogHelper uploadsPausedDialogHelper) {
    instance.uploadsPausedDialogHelper = uploadsPausedDialogHelper;
  }

  public static void injectAutouploadSyncHelper(AutouploadListFragment instance,
      AutoUploadSyncHelper autouploadSyncHelper) {
    instance.autouploadSyncHelper = autouploadSyncHelper;
  }

  public static void injectEventsLogger(AutouploadListFragment instance,
      LegacyEventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
