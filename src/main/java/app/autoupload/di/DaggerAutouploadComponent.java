/*
 * Builds the object graph behind AutouploadComponent from one required AutouploadModule and two
 * optional scheduler modules. The builder checks its inputs, supplies default Rx1Module and
 * Rx2Module instances, and passes all three to AutouploadComponentImpl. That constructor wraps
 * each module factory in a caching provider once. Every inject call then goes to a private helper
 * that pulls values from those providers and writes them into the target through the matching
 * members injector. As a result, objects injected through one component instance share the cached
 * dependencies.
 */
package app.autoupload.di;

import app.autoupload.AutoUploadRepository;
import app.autoupload.di2.AutouploadDataProviderFactory;
import app.autoupload.di2.AutouploadInfoScreenHelperFactory;
import app.autoupload.di2.AutouploadModule;
import app.autoupload.di2.AutouploadSyncHelperFactory;
import app.autoupload.di2.ContextFactory;
import app.autoupload.di2.EventsLoggerFactory;
import app.autoupload.di2.FilesServiceFactory;
import app.autoupload.di2.OpenWithChooserViewModelsProviderFactory;
import app.autoupload.di2.ProvideCyclicAutouploadRefresherFactory;
import app.autoupload.di2.UploadsPausedDialogHelperFactory;
import app.autoupload.di2.UserInfoFactoryFactory;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.autoupload.widget.AutouploadBottomBarFragment;
import com.welsafen.autoupload.widget.AutouploadBottomBarFragmentMembersInjector;
import com.welsafen.autoupload.widget.AutouploadCameraActivity;
import com.welsafen.autoupload.widget.AutouploadCameraActivityMembersInjector;
import com.welsafen.autoupload.widget.AutouploadListActivity;
import com.welsafen.autoupload.widget.AutouploadListActivityMembersInjector;
import com.welsafen.autoupload.widget.AutouploadListFragment;
import com.welsafen.autoupload.widget.AutouploadListFragment_MembersInjector;
import com.welsafen.autoupload.widget.WelsafenUploadWidgetProvider;
import com.welsafen.autoupload.widget.WelsafenUploadWidgetProvider_MembersInjector;
import com.welsafen.autoupload.widget.infoScreen.AutouploadInvalidUploadPathInfoActivity;
import com.welsafen.autoupload.widget.infoScreen.AutouploadLoggedOutInfoScreenActivity;
import com.welsafen.autoupload.widget.infoScreen.AutouploadLoggedOutInfoScreenActivityMembersInjector;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsFragment;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsFragmentMembersInjector;
import com.welsafen.autoupload.widget.setup.AutouploadDirectoryFragment;
import com.welsafen.autoupload.widget.setup.AutouploadDirectoryFragmentMembersInjector;
import com.welsafen.autoupload.widget.setup.AutouploadInvalidPathFragment;
import com.welsafen.autoupload.widget.setup.AutouploadWidgetConfigureActivity;
import com.welsafen.autoupload.widget.setup.AutouploadWidgetSetupDirectoryFragment;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.dependencies.module.MainThreadSchedulerFactory;
import com.welsafen.mobile.dependencies.module.MainThreadSchedulerFactory2;
import com.welsafen.mobile.dependencies.module.ReactivexCachedSchedulerFactory;
import com.welsafen.mobile.dependencies.module.Rx1Module;
import com.welsafen.mobile.dependencies.module.Rx2Module;
import com.welsafen.mobile.dependencies.module.RxIoSchedulerFactory;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragmentMembersInjector;
import com.welsafen.mobile.openfile.openwithchooser.ui.AutouploadOpenWithChooserFragment;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * This class only holds static members: the private constructor blocks instances, and builder() is
 * the only way in.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAutouploadComponent {
  private DaggerAutouploadComponent() {
  }

  // Returns a new builder on each call, and builders share no state, so two components built from
  // separate builders hold separate caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules before construction. The setters may be called in any order and more than
  // once, and the last value set wins.
  public static final class Builder {
    private AutouploadModule autouploadModule;

    private Rx1Module rx1Module;

    private Rx2Module rx2Module;

    private Builder() {
    }

    public Builder rx1Module(Rx1Module rx1Module) {
      // checkNotNull throws NullPointerException on null, so passing null can't reset a module
      // back to its default.
      this.rx1Module = Preconditions.checkNotNull(rx1Module);
      return this;
    }

    public Builder rx2Module(Rx2Module rx2Module) {
      this.rx2Module = Preconditions.checkNotNull(rx2Module);
      return this;
    }

    public Builder autouploadModule(AutouploadModule autouploadModule) {
      this.autouploadModule = Preconditions.checkNotNull(autouploadModule);
      return this;
    }

    /**
     * AutouploadModule has no default: if autouploadModule was never called,
     * checkBuilderRequirement throws IllegalStateException naming that class. The two Rx modules
     * fall back to new no-argument instances, so a builder with only autouploadModule(m) set
     * yields a component that uses m together with default scheduler modules.
     */
    public AutouploadComponent build() {
      Preconditions.checkBuilderRequirement(autouploadModule, AutouploadModule.class);
      if(rx1Module == null) {
        this.rx1Module = new Rx1Module();
      }
      if(rx2Module == null) {
        this.rx2Module = new Rx2Module();
      }
      return new AutouploadComponentImpl(autouploadModule, rx1Module, rx2Module);
    }
  }

  // Holds one provider per shared dependency. Values that are not cached, such as the context, the
  // cyclic refresher and the paused-dialog helper, are fetched straight from the module at
  // injection time.
  public static final class AutouploadComponentImpl implements AutouploadComponent {
    private Provider<LegacyEventsLogger> eventsLoggerProvider;

    private Provider<LegacyUserProvider> userInfoFactoryProvider;

    private Provider<FileService> filesServiceProvider;

    /**
     * io.reactivex schedulers are the RxJava 2 type and come from Rx2Module. They are kept apart
     * from the rx.Scheduler fields below, which come from Rx1Module; each generation has its own
     * main-thread scheduler, hence the suffix 2 on the second one.
     */
    private Provider<Scheduler> provideMainThreadSchedulerProvider;

    private Provider<AutouploadInfoScreenHelper> autouploadInfoScreenHelperProvider;

    private Provider<Scheduler> provideCachedSchedulerProvider;

    private Provider<AutoUploadSyncHelper> autouploadSyncHelperProvider;

    private Provider<AutoUploadRepository> autouploadDataProvider;

    private Provider<OpenWithChooserViewModelProvider> openWithChooserViewModelsProvider;

    /**
     * rx.Scheduler is the RxJava 1 type, and these two providers feed only the open-with chooser
     * fragment.
     */
    private Provider<rx.Scheduler> provideMainThreadSchedulerProvider2;

    private Provider<rx.Scheduler> provideIoSchedulerProvider;

    private final AutouploadComponentImpl autouploadComponentImpl = this;

    /**
     * Kept because ContextFactory and the refresher and paused-dialog factories are called on
     * every injection instead of going through a cached provider.
     */
    private final AutouploadModule autouploadModule;

    private AutouploadComponentImpl(AutouploadModule autouploadModuleParam,
        Rx1Module rx1ModuleParam, Rx2Module rx2ModuleParam) {

      this.autouploadModule = autouploadModuleParam;
      // Must finish before any inject call, since every provider field stays null until initialize
      // assigns it.
      initialize(autouploadModuleParam, rx1ModuleParam, rx2ModuleParam);

    }

    /**
     * DoubleCheck providers create their value once under a lock and return that same instance
     * from then on, even across threads. SingleCheck providers also cache, but without locking, so
     * concurrent first calls may each run the factory, and one of the results is kept.
     */
    private void initialize(final AutouploadModule autouploadModuleParam,
        final Rx1Module rx1ModuleParam, final Rx2Module rx2ModuleParam) {
      this.autouploadDataProvider = dagger.internal.DoubleCheck.provider(AutouploadDataProviderFactory.create(autouploadModuleParam));
      this.userInfoFactoryProvider = dagger.internal.SingleCheck.provider(UserInfoFactoryFactory.create(autouploadModuleParam));
      this.eventsLoggerProvider = dagger.internal.SingleCheck.provider(EventsLoggerFactory.create(autouploadModuleParam));
      this.filesServiceProvider = dagger.internal.DoubleCheck.provider(FilesServiceFactory.create(autouploadModuleParam));
      // Order matters here: the info screen helper factory receives the file service and data
      // providers as arguments. Both must already be assigned above, or the factory would capture
      // null references.
      this.autouploadInfoScreenHelperProvider = dagger.internal.SingleCheck.provider(AutouploadInfoScreenHelperFactory.create(autouploadModuleParam, filesServiceProvider, autouploadDataProvider));
      this.autouploadSyncHelperProvider = dagger.internal.SingleCheck.provider(AutouploadSyncHelperFactory.create(autouploadModuleParam));
      this.provideMainThreadSchedulerProvider = dagger.internal.DoubleCheck.provider(MainThreadSchedulerFactory2.create(rx2ModuleParam));
      this.provideCachedSchedulerProvider = dagger.internal.DoubleCheck.provider(ReactivexCachedSchedulerFactory.create(rx2ModuleParam));
      this.openWithChooserViewModelsProvider = dagger.internal.SingleCheck.provider(OpenWithChooserViewModelsProviderFactory.create(autouploadModuleParam));
      this.provideMainThreadSchedulerProvider2 = dagger.internal.DoubleCheck.provider(MainThreadSchedulerFactory.create(rx1ModuleParam));
      this.provideIoSchedulerProvider = dagger.internal.DoubleCheck.provider(RxIoSchedulerFactory.create(rx1ModuleParam));
    }

    /**
     * Each inject overload delegates to a private helper that writes the members and returns the
     * instance; the returned value is not used here.
     */
    @Override
    public void inject(WelsafenUploadWidgetProvider widget) {
      injectWelsafenUploadWidgetProvider(widget);
    }

    @Override
    public void inject(AutouploadCameraActivity activity) {
      injectAutouploadCameraActivity(activity);
    }

    @Override
    public void inject(AutouploadListFragment fragment) {
      injectAutouploadListFragment(fragment);
    }

    @Override
    public void inject(AutouploadBottomBarFragment fragment) {
      injectAutouploadBottomBarFragment(fragment);
    }

    /**
     * Writes no fields for this activity and leaves the instance as it is.
     */
    @Override
    public void inject(AutouploadInvalidUploadPathInfoActivity activity) {
    }

    /**
     * Likewise writes no fields, so the configure activity is returned unchanged.
     */
    @Override
    public void inject(AutouploadWidgetConfigureActivity activity) {
    }

    @Override
    public void inject(AutouploadWidgetSetupDirectoryFragment fragment) {
      injectAutouploadWidgetSetupDirectoryFragment(fragment);
    }

    @Override
    public void inject(AutouploadWidgetSettingsFragment fragment) {
      injectAutouploadWidgetSettingsFragment(fragment);
    }

    @Override
    public void inject(AutouploadListActivity activity) {
      injectAutouploadListActivity(activity);
    }

    @Override
    public void inject(AutouploadInvalidPathFragment fragment) {
      injectAutouploadInvalidPathFragment(fragment);
    }

    @Override
    public void inject(AutouploadDirectoryFragment fragment) {
      injectAutouploadDirectoryFragment(fragment);
    }

    @Override
    public void inject(AutouploadOpenWithChooserFragment fragment) {
      injectAutouploadOpenWithChooserFragment(fragment);
    }

    @Override
    public void inject(AutouploadLoggedOutInfoScreenActivity activity) {
      injectAutouploadLoggedOutInfoScreenActivity(activity);
    }

    /**
     * The data provider comes from its cached provider, while the context is read from the module
     * through ContextFactory on every call.
     */
    private WelsafenUploadWidgetProvider injectWelsafenUploadWidgetProvider(
        WelsafenUploadWidgetProvider instance) {
      WelsafenUploadWidgetProvider_MembersInjector.injectAutouploadDataProvider(instance, autouploadDataProvider.get());
      WelsafenUploadWidgetProvider_MembersInjector.injectContext(instance, ContextFactory.context(autouploadModule));
      return instance;
    }

    /**
     * Sets four cached dependencies plus a cyclic refresher. The refresher has no provider field,
     * so the module factory runs once per injection; injecting two camera activities calls it
     * twice.
     */
    private AutouploadCameraActivity injectAutouploadCameraActivity(
        AutouploadCameraActivity instance) {
      AutouploadCameraActivityMembersInjector.injectDataProvider(instance, autouploadDataProvider.get());
      AutouploadCameraActivityMembersInjector.injectUserInfoFactory(instance, userInfoFactoryProvider.get());
      AutouploadCameraActivityMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      AutouploadCameraActivityMembersInjector.injectInfoScreenHelper(instance, autouploadInfoScreenHelperProvider.get());
      AutouploadCameraActivityMembersInjector.injectCyclicAutouploadRefresher(instance, ProvideCyclicAutouploadRefresherFactory.provideCyclicAutouploadRefresher(autouploadModule));
      return instance;
    }

    /**
     * The uploads-paused dialog helper is requested from the module on each injection. The other
     * three members come from cached providers.
     */
    private AutouploadListFragment injectAutouploadListFragment(AutouploadListFragment instance) {
      AutouploadListFragment_MembersInjector.injectAutouploadDataProvider(instance, autouploadDataProvider.get());
      AutouploadListFragment_MembersInjector.injectUploadsPausedDialogHelper(instance, UploadsPausedDialogHelperFactory.uploadsPausedDialogHelper(autouploadModule));
      AutouploadListFragment_MembersInjector.injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
      AutouploadListFragment_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      return instance;
    }

    /**
     * Receives both RxJava 2 schedulers. Through DoubleCheck, the main-thread scheduler and the
     * cached scheduler are each a single shared instance per component.
     */
    private AutouploadBottomBarFragment injectAutouploadBottomBarFragment(
        AutouploadBottomBarFragment instance) {
      AutouploadBottomBarFragmentMembersInjector.injectAutouploadDataProvider(instance, autouploadDataProvider.get());
      AutouploadBottomBarFragmentMembersInjector.injectInfoScreenHelper(instance, autouploadInfoScreenHelperProvider.get());
      AutouploadBottomBarFragmentMembersInjector.injectMainThreadScheduler(instance, provideMainThreadSchedulerProvider.get());
      AutouploadBottomBarFragmentMembersInjector.injectCachedScheduler(instance, provideCachedSchedulerProvider.get());
      return instance;
    }

    /**
     * Uses AutouploadDirectoryFragmentMembersInjector, so this fragment gets the same three
     * members, in the same order, as the directory and invalid-path fragments below. All three
     * draw from the same cached providers and therefore see one file service and one data provider
     * per component.
     */
    private AutouploadWidgetSetupDirectoryFragment injectAutouploadWidgetSetupDirectoryFragment(
        AutouploadWidgetSetupDirectoryFragment instance) {
      AutouploadDirectoryFragmentMembersInjector.injectDataProvider(instance, autouploadDataProvider.get());
      AutouploadDirectoryFragmentMembersInjector.injectInfoScreenHelper(instance, autouploadInfoScreenHelperProvider.get());
      AutouploadDirectoryFragmentMembersInjector.injectFilesService(instance, filesServiceProvider.get());
      return instance;
    }

    /**
     * Sets only the data provider and the sync helper. Because the sync helper is
     * SingleCheck-cached, screens of one component normally share the same instance.
     */
    private AutouploadWidgetSettingsFragment injectAutouploadWidgetSettingsFragment(
        AutouploadWidgetSettingsFragment instance) {
      AutouploadWidgetSettingsFragmentMembersInjector.injectDataProvider(instance, autouploadDataProvider.get());
      AutouploadWidgetSettingsFragmentMembersInjector.injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
      return instance;
    }

    /**
     * Unlike the list fragment, the activity gets no data provider or events logger, only user
     * info, the info screen helper and the sync helper.
     */
    private AutouploadListActivity injectAutouploadListActivity(AutouploadListActivity instance) {
      AutouploadListActivityMembersInjector.injectUserInfoFactory(instance, userInfoFactoryProvider.get());
      AutouploadListActivityMembersInjector.injectInfoScreenHelper(instance, autouploadInfoScreenHelperProvider.get());
      AutouploadListActivityMembersInjector.injectAutouploadSyncHelper(instance, autouploadSyncHelperProvider.get());
      return instance;
    }

    private AutouploadDirectoryFragment injectAutouploadDirectoryFragment(
        AutouploadDirectoryFragment instance) {
      AutouploadDirectoryFragmentMembersInjector.injectDataProvider(instance, autouploadDataProvider.get());
      AutouploadDirectoryFragmentMembersInjector.injectInfoScreenHelper(instance, autouploadInfoScreenHelperProvider.get());
      AutouploadDirectoryFragmentMembersInjector.injectFilesService(instance, filesServiceProvider.get());
      return instance;
    }

    private AutouploadInvalidPathFragment injectAutouploadInvalidPathFragment(
        AutouploadInvalidPathFragment instance) {
      AutouploadDirectoryFragmentMembersInjector.injectDataProvider(instance, autouploadDataProvider.get());
      AutouploadDirectoryFragmentMembersInjector.injectInfoScreenHelper(instance, autouploadInfoScreenHelperProvider.get());
      AutouploadDirectoryFragmentMembersInjector.injectFilesService(instance, filesServiceProvider.get());
      return instance;
    }

    /**
     * Fills the chooser's base-class members. The view model provider and events logger come from
     * the autoupload module, and the RxJava 1 main and io schedulers come from Rx1Module.
     */
    private AutouploadOpenWithChooserFragment injectAutouploadOpenWithChooserFragment(
        AutouploadOpenWithChooserFragment instance) {
      OpenWithChooserBaseFragmentMembersInjector.injectOpenWithChooserViewModelsProvider(instance, openWithChooserViewModelsProvider.get());
      OpenWithChooserBaseFragmentMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      OpenWithChooserBaseFragmentMembersInjector.injectMainScheduler(instance, provideMainThreadSchedulerProvider2.get());
      OpenWithChooserBaseFragmentMembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
      return instance;
    }

    /**
     * Only the user info factory is set. It is the same SingleCheck-cached value the camera and
     * list activities receive.
     */
    private AutouploadLoggedOutInfoScreenActivity injectAutouploadLoggedOutInfoScreenActivity(
        AutouploadLoggedOutInfoScreenActivity instance) {
      AutouploadLoggedOutInfoScreenActivityMembersInjector.injectUserInfoFactory(instance, userInfoFactoryProvider.get());
      return instance;
    }
  }
}
