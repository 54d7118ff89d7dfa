/*
 * Dagger members injector for the fragment's two @Inject fields. injectMembers calls get on each
 * provider once per call and writes the results straight into the fields. That direct write only
 * compiles because the fields are not private and this class shares their package.
 */
package com.welsafen.mobile.preview.media;

import com.welsafen.mobile.common.repo.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class FetchingMediaPreviewFragmentMembersInjector implements MembersInjector<FetchingMediaPreviewFragment> {
  private final Provider<StreamUrlRepository> urlRepoProvider;

  private final Provider<SchedulerProvider> schedulingFactoryProvider;

  public FetchingMediaPreviewFragmentMembersInjector(Provider<StreamUrlRepository> urlRepoProvider,
      Provider<SchedulerProvider> schedulingFactoryProvider) {
    this.urlRepoProvider = urlRepoProvider;
    this.schedulingFactoryProvider = schedulingFactoryProvider;
  }

  public static MembersInjector<FetchingMediaPreviewFragment> create(
      Provider<StreamUrlRepository> urlRepoProvider,
      Provider<SchedulerProvider> schedulingFactoryProvider) {
    return new FetchingMediaPreviewFragmentMembersInjector(urlRepoProvider, schedulingFactoryProvider);
  }

  @Override
  public void injectMembers(FetchingMediaPreviewFragment instance) {
    // The repository is injected before the scheduler provider. The fragment reads neither until
    // subscribeForUrl, so the order has no effect there.
    injectUrlRepo(instance, urlRepoProvider.get());
    injectSchedulingFactory(instance, schedulingFactoryProvider.get());
  }

  /**
   * Public static so other Dagger-built code can set this one field without an injector instance.
   */
  public static void injectUrlRepo(FetchingMediaPreviewFragment instance,
      StreamUrlRepository urlRepo) {
    instance.urlRepo = urlRepo;
  }

  public static void injectSchedulingFactory(FetchingMediaPreviewFragment instance,
      SchedulerProvider schedulingFactory) {
    instance.schedulingFactory = schedulingFactory;
  }
}
