/*
 * Dagger component implementation for the universal preview feature. A Builder collects an
 * AppServicesModule and an AppComponent, and build returns a UniversalPreviewComponentImpl holding
 * both. Each public inject method forwards to a private helper that sets the target's fields
 * through static members-injector methods. The values come either from static factory calls on the
 * module or from accessors on the application component. The component stores no provided objects
 * itself, so every injection asks the module or application component again.
 */
package app.di2;

import com.welsafen.mobile.universalpreview.fetching.FetchingViewControllerMembersInjector;
import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoader;
import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoaderFactory;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController;
import com.welsafen.mobile.universalpreview.previewing.ImagePreview;
import com.welsafen.mobile.universalpreview.previewing.ImagePreviewMembersInjector;
import com.welsafen.mobile.universalpreview.previewing.MediaPreview;
import com.welsafen.mobile.universalpreview.previewing.MediaPreviewMembersInjector;
import com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragment;
import com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragmentMembersInjector;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragmentMembersInjector;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivityMembersInjector;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment_MembersInjector;
import com.welsafen.mobile.dependencies.module.AccessTokenProviderFactory2;
import com.welsafen.mobile.dependencies.module.AppServicesModule;
import com.welsafen.mobile.dependencies.module.AppSynchronizerFactory;
import com.welsafen.mobile.dependencies.module.ContextFactory;
import com.welsafen.mobile.dependencies.module.SchedulingFactory;
import com.welsafen.mobile.dependencies.module.UniversalPreviewServiceFactory;
import com.welsafen.mobile.dependencies.module.UpFolderMapperFactory;
import app.domain.PreviewAuthenticator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import com.squareup.picasso.Picasso;

@DaggerGenerated
public final class DaggerUniversalPreviewComponent {
    /**
     * Not instantiable; builder() is the only entry point.
     */
    private DaggerUniversalPreviewComponent() {}
    
    public static Builder builder() {
        return new Builder();
    }
    
    public static final class Builder {
        private AppServicesModule universalPreviewModule;
        private AppComponent applicationComponent;
        
        private Builder() {}
        
        /**
         * checkNotNull rejects null here, immediately, rather than at build time.
         */
        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
        
        public Builder universalPreviewModule(AppServicesModule module) {
            this.universalPreviewModule = Preconditions.checkNotNull(module);
            return this;
        }
        
        /**
         * Both setters must have been called first. Otherwise checkBuilderRequirement throws
         * IllegalStateException naming the missing class; calling only applicationComponent, for
         * example, fails on AppServicesModule, which is checked first.
         */
        public UniversalPreviewComponent build() {
            Preconditions.checkBuilderRequirement(universalPreviewModule, AppServicesModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new UniversalPreviewComponentImpl( universalPreviewModule,  applicationComponent);
          }
    }
    
    public static final class UniversalPreviewComponentImpl implements UniversalPreviewComponent {
        private final UniversalPreviewComponentImpl universalPreviewComponentImpl = this;
        
        /**
         * Source of app-wide objects such as Picasso and the download manager helper. Every value
         * read from it passes through checkNotNullFromComponent.
         */
        private final AppComponent applicationComponent;
        
        /**
         * Passed to the static factory methods that build the preview service, token provider,
         * scheduling, folder mapper, context and synchronizer.
         */
        private final AppServicesModule universalPreviewModule;
        
        private UniversalPreviewComponentImpl( AppServicesModule universalPreviewModule,  AppComponent applicationComponentParam) {
            this.universalPreviewModule = universalPreviewModule;
            this.applicationComponent = applicationComponentParam;
        }
        
        /**
         * Each inject override is a thin forwarder; the real work happens in the matching private
         * inject helper below.
         */
        @Override
        public void inject(PreviewLinkLoader target) {
            injectLinkInfoRepository(target);
        }
        
        @Override
        public void inject(ImagePreview target) {
            injectImagePreview(target);
        }
        
        @Override
        public void inject(UPPDFFragment target) {
            injectUPPDFFragment(target);
        }
        
        @Override
        public void inject(MediaPreview target) {
            injectMediaPreview(target);
        }
        
        @Override
        public void inject(UniversalPreviewDisplayActivity target) {
            injectUniversalPreviewDisplayActivity(target);
        }
        
        @Override
        public void inject(NotPreviewableFragment target) {
            injectNotPreviewableFragment(target);
        }
        
        @Override
        public void inject(UniversalPreviewFoldersFragment target) {
            injectUniversalPreviewFoldersFragment(target);
        }
        
        @Override
        public void inject(UniversalPreviewFetchingViewController target) {
            injectUniversalPreviewFetchingViewController(target);
        }
        
        @Override
        public Picasso picasso() {
            // Exposes the application component's picassoNoEncryption instance, which differs from
            // the picasso() accessor used to fill ImagePreview. A null from the application
            // component becomes a NullPointerException here.
            return Preconditions.checkNotNullFromComponent(applicationComponent.picassoNoEncryption());
        }
        
        private ImagePreview injectImagePreview(ImagePreview instance) {
            ImagePreviewMembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
            return instance;
        }
        
        /**
         * Sets four fields on the loader, all drawn from the module: the preview service, access
         * token provider, scheduling and folder mapper. Each comes from a separate factory call.
         */
        private PreviewLinkLoader injectLinkInfoRepository(PreviewLinkLoader instance) {
            PreviewLinkLoaderFactory.injectUniversalPreviewService(instance, UniversalPreviewServiceFactory.universalPreviewService(universalPreviewModule));
            PreviewLinkLoaderFactory.injectAccessTokenProvider(instance, AccessTokenProviderFactory2.accessTokenProvider(universalPreviewModule));
            PreviewLinkLoaderFactory.injectScheduling(instance, SchedulingFactory.scheduling(universalPreviewModule));
            PreviewLinkLoaderFactory.injectUpFolderMapper(instance, UpFolderMapperFactory.upFolderMapper(universalPreviewModule));
            return instance;
        }
        
        /**
         * Only the access token provider is injected into MediaPreview.
         */
        private MediaPreview injectMediaPreview(MediaPreview instance) {
            MediaPreviewMembersInjector.injectAccessTokenProvider(instance, AccessTokenProviderFactory2.accessTokenProvider(universalPreviewModule));
            return instance;
        }
        
        private NotPreviewableFragment injectNotPreviewableFragment(NotPreviewableFragment instance) {
            // The download manager helper comes from the application component; the same accessor
            // also feeds the display activity and the folders fragment.
            NotPreviewableFragmentMembersInjector.injectDownloadManagerHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.downloadManagerHelper()));
            return instance;
        }
        
        /**
         * Builds a PreviewAuthenticator from the module, its context and its access token
         * provider. It is called once for each injection of the display activity or the fetching
         * controller and is never cached.
         */
        private PreviewAuthenticator appSynchronizer() {
            return AppSynchronizerFactory.appSynchronizer(universalPreviewModule, ContextFactory.context(universalPreviewModule), AccessTokenProviderFactory2.accessTokenProvider(universalPreviewModule));
        }
        
        /**
         * The PDF fragment receives the same first two module-built values as the link loader: the
         * preview service and the token provider.
         */
        private UPPDFFragment injectUPPDFFragment(UPPDFFragment instance) {
            UPPDFFragmentMembersInjector.injectUniversalPreviewService(instance, UniversalPreviewServiceFactory.universalPreviewService(universalPreviewModule));
            UPPDFFragmentMembersInjector.injectAccessTokenProvider(instance, AccessTokenProviderFactory2.accessTokenProvider(universalPreviewModule));
            return instance;
        }
        
        private UniversalPreviewDisplayActivity injectUniversalPreviewDisplayActivity(UniversalPreviewDisplayActivity instance) {
            // The synchronizer is assembled before the download helper is read. If building it
            // fails, injection stops with the helper still unset.
            UniversalPreviewDisplayActivityMembersInjector.injectAppSynchronizer(instance, appSynchronizer());
            UniversalPreviewDisplayActivityMembersInjector.injectDownloadManagerHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.downloadManagerHelper()));
            return instance;
        }
        
        private UniversalPreviewFoldersFragment injectUniversalPreviewFoldersFragment(UniversalPreviewFoldersFragment instance) {
            UniversalPreviewFoldersFragment_MembersInjector.injectDownloadManagerHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.downloadManagerHelper()));
            return instance;
        }
        
        private UniversalPreviewFetchingViewController injectUniversalPreviewFetchingViewController(UniversalPreviewFetchingViewController instance) {
            // Shares the appSynchronizer path with the display activity and adds a token provider
            // from the module.
            FetchingViewControllerMembersInjector.injectAppSynchronizer(instance, appSynchronizer());
            FetchingViewControllerMembersInjector.injectAccessTokenProvider(instance, AccessTokenProviderFactory2.accessTokenProvider(universalPreviewModule));
            return instance;
        }
    }
}
