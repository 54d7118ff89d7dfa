/*
 * Declares an application-wide dependency graph as an interface. Accessor methods hand out
 * service, image-loading and helper objects, and the inject overloads take objects the caller has
 * already created and fill in their dependencies. The implementing class decides which object each
 * accessor returns and whether repeated calls get the same one.
 */
package app.di2;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FilePickerProxy;
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.activitystream.dialog.DialogActivityDetails;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.NotificationService;
import com.welsafen.mobile.api.services.SearchService;
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import com.welsafen.mobile.microsoftApp2App.MicrosoftApp2AppAuthActivity;
import com.welsafen.mobile.notifications.android.NotificationsActionService;
import com.welsafen.mobile.notifications.pushmanager.PushManager;
import com.welsafen.mobile.openfile.FileDecryptor;
import com.welsafen.mobile.openfile.FileRowLookup;
import com.welsafen.mobile.openfile.OpenFileFragment;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.PreviewMarkForOfflineHelper;
import com.welsafen.mobile.preview.PreviewRowsLoader;
import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.preview.fragment.ImagePreviewFragment;
import com.welsafen.mobile.preview.media.FetchingMediaPreviewFragment;
import com.welsafen.mobile.search.SearchMarkForOfflineHelper;
import com.welsafen.mobile.search.SearchPresenterFragment;
import com.welsafen.mobile.search.SearchQueryViewFragment;
import com.welsafen.mobile.search.listingview.SearchListingViewFragment;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;
import com.welsafen.mobile.universalpreview.previewing.UPFolderMarkForOfflineHelper;
import com.welsafen.mobile.utils.ExifOrientationReader;
import com.welsafen.mobile.utils.MainThreadHandler;
import com.welsafen.mobile.versions.preview.VersionPreviewFragment;
import com.welsafen.mobile.vr.OpenIn360PreviewActivity;
import com.squareup.picasso.Picasso;

/**
 * Objects that a caller constructs itself are passed to the matching inject overload. Shared
 * objects are fetched through the accessors instead.
 */
public interface AppComponent {

    // services
    FileService filesService();
    /**
     * Each accessor returns a distinct service type, so a caller selects a service by its return
     * type.
     */
    SearchService searchService();
    NotificationService notificationsService();
    // other
    DownloadManagerHelper downloadManagerHelper();
    FileDecryptor decryptor();
    PushManager globalPushManager();
    OneSignalConfigurator oneSignalConfigurator();
    /**
     * Two accessors return the same Picasso type, so the caller must choose the instance by method
     * name. picassoNoEncryption has to be requested explicitly.
     */
    Picasso picasso();
    Picasso picassoNoEncryption();
    MainThreadHandler mainThreadHandler();
    /**
     * Returns an ExifOrientationReader despite the accessor's name. Likewise, fileRowsDb returns a
     * FileRowLookup, so rely on the declared types.
     */
    ExifOrientationReader imageUtils();
    FileRowLookup fileRowsDb();

    /**
     * Java picks the overload from the argument's static type at compile time. The argument's
     * static type must be assignable to one of these parameter types, or the call does not
     * compile.
     */
    void inject(WelsafenAppObj welsafenAppObj);
    void inject(ActionsStarter actionsStarter);
    void inject(OfflineActionsStarter dialogOfflineActionsStarter);
    /**
     * Each of these four mark-for-offline helper classes has its own overload. Adding another
     * helper class means adding another method here and in every implementing class.
     */
    void inject(PreviewMarkForOfflineHelper previewMarkForOfflineHelper);
    void inject(UPFolderMarkForOfflineHelper markForOfflineHelper);
    void inject(SearchMarkForOfflineHelper markForOfflineHelper);
    void inject(FragmentDirectoryMarkForOfflineHelper fragmentDirectoryMarkForOfflineHelper);
    void inject(FilePickerProxy object);
    void inject(OpenFileFragment wrappedFragment);
    void inject(MicrosoftApp2AppAuthActivity microsoftApp2AppAuthActivity);
    void inject(NotificationsActionService notificationsService);
    void inject(PreviewRowsLoader previewRowsLoader);
    void inject(ImagePagerViewController imagePagerViewController);
    void inject(OpenWithChooserFragment openWithChooserFragment);
    void inject(SearchPresenterFragment fragment);
    void inject(SearchQueryViewFragment searchQueryViewFragment);
    void inject(SearchListingViewFragment searchListingViewFragment);
    void inject(DialogActivityDetails dialogActivityDetails);
    void inject(DownloadingPreviewFragment downloadingPreviewFragment);
    void inject(FetchingMediaPreviewFragment fetchingMediaPreviewFragment);
    void inject(ImagePreviewFragment imagePreviewFragment);
    void inject(VersionPreviewFragment versionPreviewFragment);
    void inject(EditPdfActivity editPdfActivity);
    void inject(OpenIn360PreviewActivity openIn360PreviewActivity);
}
