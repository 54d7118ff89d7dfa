/*
 * Wires the navigation objects for one activity: the main view pager and the fragment directory.
 * The builder needs both an ActivityModule2 and an AppComponent, and build throws
 * IllegalStateException if either was never set. The activity, deep link resolver and deep link
 * controller are memoized per component, so a pager and a directory injected from the same
 * component share them. Picasso, the main thread handler and the files service come from the
 * application component and are checked for null on each injection, while the navigation handler
 * and pager delegate are created anew for each pager.
 */
package app.di2;

import android.app.Activity;

import com.welsafen.mobile.dependencies.module.ActivityFactory2;
import com.welsafen.mobile.dependencies.module.ActivityModule2;
import com.welsafen.mobile.dependencies.module.MainViewFactory;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.directory.FragmentDirectoryMembersInjector;
import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.login.ui.DeeplinkControllerFactory;
import com.welsafen.mobile.login.ui.DeeplinkProviderFactory;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPagerDelegate;
import com.welsafen.mobile.main.MasterViewPagerDelegateFactory;
import com.welsafen.mobile.main.MasterViewPagerMembersInjector;
import com.welsafen.mobile.notifications.routing.NotificationNavRouter;
import com.welsafen.mobile.notifications.routing.NotificationNavRouter_Factory;
import com.welsafen.mobile.notifications.routing.NotificationNavRouter_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class MasterActivityComponent {
  private MasterActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    private ActivityModule2 masterActivityModule;

    private Builder() {
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both requirements are checked before construction, so a half-configured builder never yields
     * a component.
     */
    public ViewInjector build() {
      Preconditions.checkBuilderRequirement(masterActivityModule, ActivityModule2.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new MasterActivityComponentImpl(masterActivityModule, applicationComponent);
    }

    public Builder masterActivityModule(ActivityModule2 masterActivityModule) {
      this.masterActivityModule = Preconditions.checkNotNull(masterActivityModule);
      return this;
    }
  }

  public static final class MasterActivityComponentImpl implements ViewInjector {
    private Provider<Activity> activityProvider;

    private Provider<DeeplinkController> deeplinkControllerProvider;

    private Provider<DeepLinkResolver> deeplinkProvider;

    private final MasterActivityComponentImpl masterActivityComponentImpl = this;

    private final AppComponent applicationComponent;

    private final ActivityModule2 masterActivityModule;

    private MasterActivityComponentImpl(ActivityModule2 masterActivityModule,
        AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      this.masterActivityModule = masterActivityModule;
      initialize(masterActivityModule, applicationComponent);
    }

    private void initialize(ActivityModule2 masterActivityModule, AppComponent applicationComponent) {
      // The resolver and controller take the memoized activity provider, so both receive the same
      // Activity instance and are themselves built once per component.
      this.activityProvider =
          DoubleCheck.provider(ActivityFactory2.create(masterActivityModule));
      this.deeplinkProvider =
          DoubleCheck.provider(DeeplinkProviderFactory.create(activityProvider));
      this.deeplinkControllerProvider =
          DoubleCheck.provider(DeeplinkControllerFactory.create(activityProvider));
    }

    private FragmentDirectory injectFragmentDirectory(FragmentDirectory instance) {
      FragmentDirectoryMembersInjector.injectDeeplinkProvider(instance, deeplinkProvider.get());

      FragmentDirectoryMembersInjector.injectDeeplinkController(instance, deeplinkControllerProvider.get());

      // checkNotNullFromComponent throws a NullPointerException if the application component
      // returns null, rather than injecting null.
      FragmentDirectoryMembersInjector.injectPicasso(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));

      return instance;
    }

    /**
     * The navigation handler and pager delegate are built new for this pager; the deep link
     * objects are the component-wide instances also given to the fragment directory.
     */
    private MasterViewPager injectMasterViewPager(MasterViewPager instance) {
      MasterViewPagerMembersInjector.injectNavigationCommandsHandler(instance,
          navigationCommandsHandler());

      MasterViewPagerMembersInjector.injectMainThreadHandler(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.mainThreadHandler()));

      MasterViewPagerMembersInjector.injectDeeplinkProvider(instance, deeplinkProvider.get());

      MasterViewPagerMembersInjector.injectDeeplinkController(instance, deeplinkControllerProvider.get());

      MasterViewPagerMembersInjector.injectMasterViewPagerDelegate(instance, masterViewPagerDelegate());

      return instance;
    }

    private NotificationNavRouter injectNavigationCommandsHandler(
        NotificationNavRouter instance) {
      NotificationNavRouter_MembersInjector.injectFilesService(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.filesService()));

      return instance;
    }

    private MasterViewPagerDelegate masterViewPagerDelegate() {
      // The delegate wraps the view the module supplies, resolved again on each call.
      return MasterViewPagerDelegateFactory.newInstance(MainViewFactory.provideView(masterActivityModule));
    }

    private NotificationNavRouter navigationCommandsHandler() {
      return injectNavigationCommandsHandler(NotificationNavRouter_Factory.newInstance());
    }

    @Override
    public void inject(MasterViewPager masterViewPager) {
      injectMasterViewPager(masterViewPager);
    }

    @Override
    public void inject(FragmentDirectory fragmentDirectory) {
      injectFragmentDirectory(fragmentDirectory);
    }
  }
}
