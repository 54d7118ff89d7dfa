/*
 * Fills five fields of AutouploadCameraActivity: the auto-upload repository, a LegacyUserProvider,
 * the legacy events logger, the info-screen helper and a CyclicAutouploadRefresh. The Providers
 * are stored at construction and queried with get() only when injectMembers runs, so each injected
 * activity receives whatever its providers return at that moment. Each static inject method sets a
 * single field, for callers that inject members one by one. The activity's fields must be
 * assignable from this package.
 */
package com.welsafen.autoupload.widget;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.common.model.LegacyUserProvider;

import app.autoupload.AutoUploadRepository;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutouploadCameraActivityMembersInjector implements MembersInjector<AutouploadCameraActivity> {
  private final Provider<AutoUploadRepository> dataProvider;

  // Named for the field it fills, userInfoFactory, although it supplies a LegacyUserProvider.
  private final Provider<LegacyUserProvider> userInfoFactoryProvider;

  private final Provider<LegacyEventsLogger> eventsLoggerProvider;

  private final Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider;

  // Supplies the field named cyclicAutouploadRefresher, typed CyclicAutouploadRefresh.
  private final Provider<CyclicAutouploadRefresh> cyclicAutouploadRefresherProvider;

  public AutouploadCameraActivityMembersInjector(Provider<AutoUploadRepository> dataProvider,
      Provider<LegacyUserProvider> userInfoFactoryProvider,
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider,
      Provider<CyclicAutouploadRefresh> cyclicAutouploadRefresherProvider) {
    this.dataProvider = dataProvider;
    this.userInfoFactoryProvider = userInfoFactoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.infoScreenHelperProvider = infoScreenHelperProvider;
    this.cyclicAutouploadRefresherProvider = cyclicAutouploadRefresherProvider;
  }

  public static MembersInjector<AutouploadCameraActivity> create(
      Provider<AutoUploadRepository> dataProvider,
      Provider<LegacyUserProvider> userInfoFactoryProvider,
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider,
      Provider<CyclicAutouploadRefresh> cyclicAutouploadRefresherProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new AutouploadCameraActivityMembersInjector(dataProvider, userInfoFactoryProvider, eventsLoggerProvider, infoScreenHelperProvider, cyclicAutouploadRefresherProvider);
  }

  public static void injectDataProvider(AutouploadCameraActivity instance,
      AutoUploadRepository dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectUserInfoFactory(AutouploadCameraActivity instance,
      LegacyUserProvider userInfoFactory) {
    instance.userInfoFactory = userInfoFactory;
  }

  public static void injectEventsLogger(AutouploadCameraActivity instance,
      LegacyEventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectInfoScreenHelper(AutouploadCameraActivity instance,
      AutouploadInfoScreenHelper infoScreenHelper) {
    instance.infoScreenHelper = infoScreenHelper;
  }

  public static void injectCyclicAutouploadRefresher(AutouploadCameraActivity instance,
      CyclicAutouploadRefresh cyclicAutouploadRefresher) {
    instance.cyclicAutouploadRefresher = cyclicAutouploadRefresher;
  }

  // Fields are set in constructor order, with one get() per provider for each activity instance.
  @Override
  public void injectMembers(AutouploadCameraActivity instance) {
    injectDataProvider(instance, dataProvider.get());
    injectUserInfoFactory(instance, userInfoFactoryProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectInfoScreenHelper(instance, infoScreenHelperProvider.get());
    injectCyclicAutouploadRefresher(instance, cyclicAutouploadRefresherProvider.get());
  }
}
