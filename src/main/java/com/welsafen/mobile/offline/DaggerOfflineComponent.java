/*
 * Builds the dependency graph for the offline listing screen and fills the fields of three kinds
 * of target: ActionsStarter.ActionsUi, FragmentOffline and OfflineActionsStarter.OfflineUi. A
 * caller gives the modules and the AppComponent to a Builder; build() checks them and passes them
 * to OfflineComponentImpl. Each inject(...) call then writes dependencies into the given instance
 * through the members injectors. The component itself caches only the Activity, in a DoubleCheck
 * provider set up by initialize(). Controllers and network validators are built anew on each
 * request, and every other value is fetched from its module on each request.
 */
package com.welsafen.mobile.offline;

import android.app.Activity;
import android.content.res.Resources;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.FragmentOfflineInjector_Factory;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarterSelectionMembersInjector;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarterPresenterMembersInjector;
import com.welsafen.mobile.actions.purge.PurgeDialogController;
import com.welsafen.mobile.actions.purge.PurgeDialogControllerFactory;
import com.welsafen.mobile.actions.purge.PurgeDialogControllerMembersInjector;
import com.welsafen.mobile.actions.remove.RemoveFilesController;
import com.welsafen.mobile.actions.remove.RemoveFilesControllerFactory;
import com.welsafen.mobile.actions.remove.RemoveFilesControllerMembersInjector;
import com.welsafen.mobile.actions.rename.RenameDialogController;
import com.welsafen.mobile.actions.rename.RenameDialogControllerFactory;
import com.welsafen.mobile.actions.rename.RenameDialogControllerMembersInjector;
import com.welsafen.mobile.actions.rename.RenameValidator;
import com.welsafen.mobile.common.utils.NetworkValidator;
import com.welsafen.mobile.common.utils.NetworkValidatorFactory;
import com.welsafen.mobile.common.utils.NetworkValidatorMembersInjector;
import com.welsafen.mobile.dependencies.module.ActivityFactory;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.ContextFactory2;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.EventsLoggerWithContextFactory;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.FileRowsProviderFactory;
import com.welsafen.mobile.dependencies.module.FragmentManagerFactory2;
import com.welsafen.mobile.dependencies.module.FragmentManagerModule;
import com.welsafen.mobile.dependencies.module.ResourcesFactory;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsProviderFactory;
import com.welsafen.mobile.dependencies.module.UserInfoFactory2;
import com.welsafen.mobile.helpers.MarkForOfflineInfoDialogHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di2.AppComponent;
import javax.inject.Provider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerOfflineComponent {
    private DaggerOfflineComponent() {
    }

    // Returns an empty Builder; builders share nothing, so each build() yields an independent
    // component with its own cached Activity.
    public static Builder builder() {
        return new Builder();
    }

    // Collects the eight inputs of the component. Each setter rejects null at once through
    // checkNotNull, which throws NullPointerException, and returns the same Builder for chaining.
    // A setter called twice keeps the last value.
    public static final class Builder {
        private ActivityModule activityModule;

        private CoreModule contextModule;

        private FileRowsModule listingModule;

        private OfflineModule offlineActionsModule;

        private SyncItemsModule syncItemsModule;

        private OfflineDependencies offlineListingModule;

        private FragmentManagerModule fragmentManagerModule;

        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the inputs in field order and throws IllegalStateException at the first one not
         * supplied. syncItemsModule is the only optional input. Example: a builder given
         * everything except fragmentManagerModule passes the first four checks, gets a default
         * SyncItemsModule, passes the offlineListingModule check and then fails at the
         * fragmentManagerModule check.
         */
        public OfflineComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(contextModule, CoreModule.class);
            Preconditions.checkBuilderRequirement(listingModule, FileRowsModule.class);
            Preconditions.checkBuilderRequirement(offlineActionsModule, OfflineModule.class);
            // Filling the default only when unset keeps a module passed earlier through
            // syncItemsModule(...), while leaving it out never fails the build.
            if (syncItemsModule == null) {
                this.syncItemsModule = new SyncItemsModule();
            }
            Preconditions.checkBuilderRequirement(offlineListingModule, OfflineDependencies.class);
            Preconditions.checkBuilderRequirement(fragmentManagerModule, FragmentManagerModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new OfflineComponentImpl(activityModule, contextModule, listingModule, offlineActionsModule, syncItemsModule, offlineListingModule, fragmentManagerModule, applicationComponent);
        }

        public Builder activityModule(ActivityModule activityModule) {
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

        public Builder offlineActionsModule(OfflineModule offlineActionsModule) {
            this.offlineActionsModule = Preconditions.checkNotNull(offlineActionsModule);
            return this;
        }

        public Builder syncItemsModule(SyncItemsModule syncItemsModule) {
            this.syncItemsModule = Preconditions.checkNotNull(syncItemsModule);
            return this;
        }

        public Builder offlineListingModule(OfflineDependencies offlineListingModule) {
            this.offlineListingModule = Preconditions.checkNotNull(offlineListingModule);
            return this;
        }

        public Builder fragmentManagerModule(FragmentManagerModule fragmentManagerModule) {
            this.fragmentManagerModule = Preconditions.checkNotNull(fragmentManagerModule);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    // Keeps the supplied modules for the component's lifetime; the activity module is not stored
    // and serves only to build activityProvider in initialize().
    public static final class OfflineComponentImpl implements OfflineComponent {
        /**
         * Source of the Context used for the logger, resources, user info and the purge and remove
         * controllers.
         */
        private final CoreModule contextModule;

        private final FileRowsModule listingModule;

        /**
         * Supplies the selection coordinator, navigators, activity result handler and
         * mark-for-offline helper for ActionsUi.
         */
        private final OfflineModule offlineActionsModule;

        private final SyncItemsModule syncItemsModule;

        /**
         * Supplies the view model, actions starter, offline presenter and update presenter; each
         * goes through a factory that throws NullPointerException if the module returns null.
         */
        private final OfflineDependencies offlineListingModule;

        private final FragmentManagerModule fragmentManagerModule;

        /**
         * Read only in injectFragmentOffline, for Picasso.
         */
        private final AppComponent applicationComponent;

        private final OfflineComponentImpl offlineListingComponentImpl = this;

        /**
         * Assigned once in initialize(); DoubleCheck calls ActivityFactory on the first get() and
         * returns that same Activity on every later call.
         */
        private Provider<Activity> activityProvider;

        /**
         * Fields are stored first and initialize() runs last. It must finish before any
         * inject(...) call, because networkValidator() reads activityProvider and would fail on a
         * null provider.
         */
        private OfflineComponentImpl(ActivityModule activityModuleParam, CoreModule contextModuleParam, FileRowsModule listingModuleParam, OfflineModule offlineActionsModuleParam, SyncItemsModule syncItemsModuleParam, OfflineDependencies offlineListingModuleParam, FragmentManagerModule fragmentManagerModuleParam, AppComponent applicationComponentParam) {

            this.offlineActionsModule = offlineActionsModuleParam;
            this.contextModule = contextModuleParam;
            this.listingModule = listingModuleParam;
            this.syncItemsModule = syncItemsModuleParam;
            this.offlineListingModule = offlineListingModuleParam;
            this.fragmentManagerModule = fragmentManagerModuleParam;
            this.applicationComponent = applicationComponentParam;
            initialize(activityModuleParam, contextModuleParam, listingModuleParam, offlineActionsModuleParam, syncItemsModuleParam, offlineListingModuleParam, fragmentManagerModuleParam, applicationComponentParam);
        }

        @SuppressWarnings("unchecked")
        private LegacyEventsLogger eventsLogger() {
            return EventsLoggerWithContextFactory.eventsLogger(contextModule, ContextFactory2.context(contextModule));
        }

        @SuppressWarnings("unchecked")
        private Resources resources() {
            return ResourcesFactory.resources(contextModule, ContextFactory2.context(contextModule));
        }

        @SuppressWarnings("unchecked")
        private RenameDialogController injectRenameDialogPresenter(RenameDialogController instance) {
            RenameDialogControllerMembersInjector.injectResources(instance, resources());
            RenameDialogControllerMembersInjector.injectNetworkValidator(instance, networkValidator());
            RenameDialogControllerMembersInjector.injectRenameValidator(instance, new RenameValidator());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private RenameDialogController renameDialogPresenter() {
            return injectRenameDialogPresenter(RenameDialogControllerFactory.newInstance());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam, final CoreModule contextModuleParam, final FileRowsModule listingModuleParam, final OfflineModule offlineActionsModuleParam, final SyncItemsModule syncItemsModuleParam, final OfflineDependencies offlineListingModuleParam, final FragmentManagerModule fragmentManagerModuleParam, final AppComponent applicationComponentParam) {
            this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
        }

        @SuppressWarnings("unchecked")
        private ActionsStarter.ActionsUi injectUI(ActionsStarter.ActionsUi instance) {
            ActionsStarterSelectionMembersInjector.injectSelectionCoordinator(instance, OfflineModule_SelectedRowsFactory.selectedRows(offlineActionsModule));
            ActionsStarterSelectionMembersInjector.injectRenameDialogPresenter(instance, renameDialogPresenter());
            ActionsStarterSelectionMembersInjector.injectNetworkValidator(instance, networkValidator());
            ActionsStarterSelectionMembersInjector.injectFileRowsProvider(instance, FileRowsProviderFactory.fileRowsProvider(listingModule));
            ActionsStarterSelectionMembersInjector.injectMarkForOfflineHelper(instance, offlineActionsModule.MarkForOfflineHelper());
            ActionsStarterSelectionMembersInjector.injectMarkForOfflineInfoDialogHelper(instance, new MarkForOfflineInfoDialogHelper());
            ActionsStarterSelectionMembersInjector.injectSyncItemsProvider(instance, SyncItemsProviderFactory.syncItemsProvider(syncItemsModule));
            ActionsStarterSelectionMembersInjector.injectToFolderNavigator(instance, OfflineModule_ToFolderNavigatorFactory.toFolderNavigator(offlineActionsModule));
            ActionsStarterSelectionMembersInjector.injectOnActivityResultHandler(instance, OfflineModule_OnActivityResultHandlerFactory.onActivityResultHandler(offlineActionsModule));
            ActionsStarterSelectionMembersInjector.injectToCommentsNavigator(instance, OfflineModule_ToCommentsNavigatorFactory.toCommentsNavigator(offlineActionsModule));
            return instance;
        }

        @SuppressWarnings("unchecked")
        private PurgeDialogController injectPurgePresenter(PurgeDialogController instance) {
            PurgeDialogControllerMembersInjector.injectEventsLogger(instance, eventsLogger());
            PurgeDialogControllerMembersInjector.injectResources(instance, resources());
            PurgeDialogControllerMembersInjector.injectContext(instance, ContextFactory2.context(contextModule));
            PurgeDialogControllerMembersInjector.injectOfflineListingViewModel(instance, OfflineListingViewModelFactory.offlineListingViewModel(offlineListingModule));
            PurgeDialogControllerMembersInjector.injectFragmentManager(instance, FragmentManagerFactory2.fragmentManager(fragmentManagerModule));
            PurgeDialogControllerMembersInjector.injectOfflineActionsStarter(instance, OfflineActionsStarterFactory.offlineActionsStarter(offlineListingModule));
            return instance;
        }

        @SuppressWarnings("unchecked")
        private PurgeDialogController purgePresenter() {
            return injectPurgePresenter(PurgeDialogControllerFactory.newInstance());
        }

        @SuppressWarnings("unchecked")
        private RemoveFilesController injectRemoveOfflineFilesPresenter(RemoveFilesController instance) {
            RemoveFilesControllerMembersInjector.injectUserInfo(instance, userInfo());
            RemoveFilesControllerMembersInjector.injectResources(instance, resources());
            RemoveFilesControllerMembersInjector.injectFragmentManager(instance, FragmentManagerFactory2.fragmentManager(fragmentManagerModule));
            RemoveFilesControllerMembersInjector.injectContext(instance, ContextFactory2.context(contextModule));
            RemoveFilesControllerMembersInjector.injectOfflineActionsStarter(instance, OfflineActionsStarterFactory.offlineActionsStarter(offlineListingModule));
            return instance;
        }

        @SuppressWarnings("unchecked")
        private RemoveFilesController removeOfflineFilesPresenter() {
            return injectRemoveOfflineFilesPresenter(RemoveFilesControllerFactory.newInstance());
        }

        @SuppressWarnings("unchecked")
        private UserPrefsFacade userInfo() {
            return UserInfoFactory2.userInfo(contextModule, ContextFactory2.context(contextModule));
        }

        @SuppressWarnings("unchecked")
        private FragmentOffline injectFragmentOffline(FragmentOffline instance) {
            FragmentOfflineInjector_Factory.injectPurgePresenter(instance, purgePresenter());
            FragmentOfflineInjector_Factory.injectRemoveOfflineFilesPresenter(instance, removeOfflineFilesPresenter());
            FragmentOfflineInjector_Factory.injectPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
            FragmentOfflineInjector_Factory.injectUpdatePresenter(instance, UpdatePresenterFactory.updatePresenter(offlineListingModule));
            return instance;
        }

        @SuppressWarnings("unchecked")
        private OfflineActionsStarter.OfflineUi injectUI2(OfflineActionsStarter.OfflineUi instance) {
            OfflineActionsStarterPresenterMembersInjector.injectOfflinePresenter(instance, OfflinePresenterFactory.offlinePresenter(offlineListingModule));
            OfflineActionsStarterPresenterMembersInjector.injectRemoveOfflineFilesPresenter(instance, removeOfflineFilesPresenter());
            OfflineActionsStarterPresenterMembersInjector.injectUpdatePresenter(instance, UpdatePresenterFactory.updatePresenter(offlineListingModule));
            return instance;
        }

        @SuppressWarnings("unchecked")
        private NetworkValidator injectNetworkValidator(NetworkValidator instance) {
            NetworkValidatorMembersInjector.injectActivity(instance, activityProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private NetworkValidator networkValidator() {
            return injectNetworkValidator(NetworkValidatorFactory.newInstance());
        }

        @Override
        public void inject(ActionsStarter.ActionsUi fileActionsUi) {
            injectUI(fileActionsUi);
        }

        @Override
        public void inject(FragmentOffline fragmentOffline) {
            injectFragmentOffline(fragmentOffline);
        }

        @Override
        public void inject(OfflineActionsStarter.OfflineUi offlineUi) {
            injectUI2(offlineUi);
        }
    }
}
