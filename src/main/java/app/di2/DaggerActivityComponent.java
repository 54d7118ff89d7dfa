/*
 * Builds the component that injects the file-actions UI. Callers get a Builder, supply four
 * required modules and an optional sync-items module, and call build to get an ActionsComponent.
 * The component keeps those modules and a cached Activity provider. Its inject method fills an
 * ActionsStarter.ActionsUi by calling module factories and by constructing the rename dialog
 * controller and network validators on the spot. This class caches only the Activity provider;
 * every other value is fetched or built anew on each injection.
 */
package app.di2;

import android.app.Activity;
import android.content.res.Resources;

import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actions.rename.RenameDialogController;
import com.welsafen.mobile.actions.rename.RenameDialogControllerFactory;
import com.welsafen.mobile.actions.rename.RenameDialogControllerMembersInjector;
import com.welsafen.mobile.actions.rename.RenameValidator;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarterSelectionMembersInjector;
import com.welsafen.mobile.common.utils.NetworkValidator;
import com.welsafen.mobile.common.utils.NetworkValidatorFactory;
import com.welsafen.mobile.common.utils.NetworkValidatorMembersInjector;
import com.welsafen.mobile.dependencies.module.ActivityFactory;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CommentsNavigatorFactory;
import com.welsafen.mobile.dependencies.module.ContextFactory2;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileActionsModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.FileRowsProviderFactory;
import com.welsafen.mobile.dependencies.module.FolderNavigatorFactory;
import com.welsafen.mobile.dependencies.module.MarkForOfflineHelperFactory;
import com.welsafen.mobile.dependencies.module.OnActivityResultHandlerFactory;
import com.welsafen.mobile.dependencies.module.ResourcesFactory;
import com.welsafen.mobile.dependencies.module.SelectedRowsFactory;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsProviderFactory;
import com.welsafen.mobile.helpers.MarkForOfflineInfoDialogHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent {
  // Private, so the type is reached only through builder().
  private DaggerActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CoreModule contextModule;

    private FileRowsModule listingModule;

    private FileActionsModule actionsModule;

    private SyncItemsModule syncItemsModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException immediately for a null module, so a null never
      // reaches build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder contextModule(CoreModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder listingModule(FileRowsModule listingModule) {
      this.listingModule = Preconditions.checkNotNull(listingModule);
      return this;
    }

    public Builder actionsModule(FileActionsModule actionsModule) {
      this.actionsModule = Preconditions.checkNotNull(actionsModule);
      return this;
    }

    public Builder syncItemsModule(SyncItemsModule syncItemsModule) {
      this.syncItemsModule = Preconditions.checkNotNull(syncItemsModule);
      return this;
    }

    public ActionsComponent build() {
      // Each required module must have been set, or build throws naming the missing module class.
      // The checks run in this order, so the first unset module is the one reported.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(contextModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(listingModule, FileRowsModule.class);
      Preconditions.checkBuilderRequirement(actionsModule, FileActionsModule.class);
      // Only the sync-items module is optional; when it is not supplied, it is created with its
      // no-argument constructor.
      if (syncItemsModule == null) {
        this.syncItemsModule = new SyncItemsModule();
      }
      // Each call creates a new component. Calling build again on the same Builder gives a second
      // component that shares the same module objects.
      return new ActivityComponentImpl(activityModule, contextModule, listingModule, actionsModule, syncItemsModule);
    }
  }

  public static final class ActivityComponentImpl implements ActionsComponent {
    private final ActivityComponentImpl listingActivityComponentImpl = this;

    private final FileActionsModule actionsModule;

    private final CoreModule contextModule;

    private final FileRowsModule listingModule;

    private final SyncItemsModule syncItemsModule;

    /**
     * Assigned once in initialize and read by every validator this component builds.
     */
    private Provider<Activity> activityProvider;

    private ActivityComponentImpl(ActivityModule activityModule, CoreModule contextModule,
        FileRowsModule listingModule, FileActionsModule actionsModule,
        SyncItemsModule syncItemsModule) {

      this.actionsModule = actionsModule;
      this.contextModule = contextModule;
      this.listingModule = listingModule;
      this.syncItemsModule = syncItemsModule;

      // Runs after the module fields are assigned. It sets activityProvider, which
      // networkValidator reads, so injection must not happen before this.
      initialize(activityModule, contextModule, listingModule, actionsModule, syncItemsModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule, final CoreModule contextModule,
        final FileRowsModule listingModule, final FileActionsModule fileRowListensModule,
        final SyncItemsModule syncItemsModule) {
      // DoubleCheck wraps the factory so that the Activity is fetched from activityModule on the
      // first get, and that same object is returned on every later get.
      this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    }

    @Override
    public void inject(ActionsStarter.ActionsUi instance) {
      // The instance returned by injectUI is discarded because the caller already holds it.
      injectUI(instance);
    }

    private ActionsStarter.ActionsUi injectUI(ActionsStarter.ActionsUi instance) {
      // The ten setters run in this fixed order. Each value is resolved at the moment of
      // injection, so two inject calls resolve their values separately.
      ActionsStarterSelectionMembersInjector.injectSelectionCoordinator(instance, SelectedRowsFactory.selectedRows(actionsModule));
      // renameDialogPresenter and networkValidator each build a new object per call. As a result,
      // the UI and its rename controller hold two distinct NetworkValidator instances that share
      // one cached Activity.
      ActionsStarterSelectionMembersInjector.injectRenameDialogPresenter(instance, renameDialogPresenter());
      ActionsStarterSelectionMembersInjector.injectNetworkValidator(instance, networkValidator());
      ActionsStarterSelectionMembersInjector.injectFileRowsProvider(instance, FileRowsProviderFactory.fileRowsProvider(listingModule));
      ActionsStarterSelectionMembersInjector.injectMarkForOfflineHelper(instance, MarkForOfflineHelperFactory.markForOfflineHelper(actionsModule));
      // Constructed directly rather than taken from a module, so each injection gets its own
      // instance.
      ActionsStarterSelectionMembersInjector.injectMarkForOfflineInfoDialogHelper(instance, new MarkForOfflineInfoDialogHelper());
      ActionsStarterSelectionMembersInjector.injectSyncItemsProvider(instance, SyncItemsProviderFactory.syncItemsProvider(syncItemsModule));
      ActionsStarterSelectionMembersInjector.injectToFolderNavigator(instance, FolderNavigatorFactory.toFolderNavigator(actionsModule));
      ActionsStarterSelectionMembersInjector.injectOnActivityResultHandler(instance, OnActivityResultHandlerFactory.onActivityResultHandler(actionsModule));
      ActionsStarterSelectionMembersInjector.injectToCommentsNavigator(instance, CommentsNavigatorFactory.toCommentsNavigator(actionsModule));
      return instance;
    }

    private RenameDialogController renameDialogPresenter() {
      // The controller is created first and its members are filled afterwards. It is not fully set
      // up until injectRenameDialogPresenter returns.
      return injectRenameDialogPresenter(RenameDialogControllerFactory.newInstance());
    }

    private RenameDialogController injectRenameDialogPresenter(RenameDialogController instance) {
      RenameDialogControllerMembersInjector.injectResources(instance, resources());
      RenameDialogControllerMembersInjector.injectNetworkValidator(instance, networkValidator());
      RenameDialogControllerMembersInjector.injectRenameValidator(instance, new RenameValidator());
      return instance;
    }

    private Resources resources() {
      // contextModule is used twice: once for the Context and once for the Resources factory call,
      // so the resources come from that module's context.
      return ResourcesFactory.resources(contextModule, ContextFactory2.context(contextModule));
    }

    private NetworkValidator networkValidator() {
      return injectNetworkValidator(NetworkValidatorFactory.newInstance());
    }

    private NetworkValidator injectNetworkValidator(NetworkValidator instance) {
      // The first get triggers the Activity lookup in activityModule, and later validators reuse
      // the cached result.
      NetworkValidatorMembersInjector.injectActivity(instance, activityProvider.get());
      return instance;
    }
  }
}
