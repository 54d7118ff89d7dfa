/*
 * Fills four fields of AutouploadBottomBarFragment: the auto-upload repository, the info-screen
 * helper and two RxJava Schedulers. The Providers are kept from construction, and each
 * injectMembers call asks every provider for a value with get(), so whether instances are shared
 * depends on how each provider is scoped. Each static inject method writes a single field and can
 * be called on its own. The fragment's fields must be assignable from this package.
 */
package com.welsafen.autoupload.widget;

import app.autoupload.AutoUploadRepository;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;

import dagger.internal.DaggerGenerated;

import io.reactivex.Scheduler;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutouploadBottomBarFragmentMembersInjector implements MembersInjector<AutouploadBottomBarFragment> {
  private final Provider<AutoUploadRepository> autouploadDataProvider;

  private final Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider;

  // Same type as the cached scheduler provider, so swapping the two constructor arguments still
  // compiles but puts each scheduler in the other's field.
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> cachedSchedulerProvider;

  public AutouploadBottomBarFragmentMembersInjector(
      Provider<AutoUploadRepository> autouploadDataProvider,
      Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> cachedSchedulerProvider) {
    this.autouploadDataProvider = autouploadDataProvider;
    this.infoScreenHelperProvider = infoScreenHelperProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.cachedSchedulerProvider = cachedSchedulerProvider;
  }

  public static MembersInjector<AutouploadBottomBarFragment> create(
      Provider<AutoUploadRepository> autouploadDataProvider,
      Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> cachedSchedulerProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new AutouploadBottomBarFragmentMembersInjector(autouploadDataProvider, infoScreenHelperProvider, mainThreadSchedulerProvider, cachedSchedulerProvider);
  }

  public static void injectAutouploadDataProvider(AutouploadBottomBarFragment instance,
      AutoUploadRepository autouploadDataProvider) {
    instance.autouploadDataProvider = autouploadDataProvider;
  }

  public static void injectInfoScreenHelper(AutouploadBottomBarFragment instance,
      AutouploadInfoScreenHelper infoScreenHelper) {
    instance.infoScreenHelper = infoScreenHelper;
  }

  public static void injectMainThreadScheduler(AutouploadBottomBarFragment instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  public static void injectCachedScheduler(AutouploadBottomBarFragment instance,
      Scheduler cachedScheduler) {
    instance.cachedScheduler = cachedScheduler;
  }

  // Sets the fields in a fixed order and calls get() once per provider for each instance injected.
  @Override
  public void injectMembers(AutouploadBottomBarFragment instance) {
    injectAutouploadDataProvider(instance, autouploadDataProvider.get());
    injectInfoScreenHelper(instance, infoScreenHelperProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectCachedScheduler(instance, cachedSchedulerProvider.get());
  }
}
