/*
 * Dagger module holding the autoupload-related objects built from one Context. The constructor
 * creates the settings, item transformer, sync helper and repository once, and their getters
 * return those same instances for the module's lifetime. The remaining methods build a fresh
 * object on each call, or fetch one from the application object or the EventBus default. The
 * factory classes in this package each call one of these methods.
 */
package app.autoupload.di2;

import android.content.Context;

import app.autoupload.AutoUploadRepository;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.autoupload.widget.AutouploadSettings;
import com.welsafen.autoupload.widget.CyclicAutouploadRefresh;
import com.welsafen.autoupload.widget.UploadsPausedDialogHelper;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.autoupload.widget.sync.AutouploadItemTransformer;
import com.welsafen.autoupload.widget.sync.UploadingPolicy;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.integration.office.OfficeFileTypeResolver;
import com.welsafen.mobile.openfile.openwithchooser.FileIntentProvider;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import com.welsafen.scheduler.WelsafenJobScheduler;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;
import dagger.Module;
import org.greenrobot.eventbus.EventBus;

@Module
public final class AutouploadModule {
    /**
     * Passed into the repository at construction, so the repository and callers of
     * autouploadStorage() share this settings object.
     */
    private AutouploadSettings autouploadStorage;
    private AutouploadItemTransformer autouploadViewModelMapper;
    /**
     * Also handed to every CyclicAutouploadRefresh this module builds, so all of them drive the
     * same sync helper.
     */
    private AutoUploadSyncHelper autouploadSyncHelper;
    private final Context context;
    private AutoUploadRepository autouploadDataProvider;

    public AutouploadModule(Context context) {
        this.context = context;
        this.autouploadStorage = new AutouploadSettings(context);
        this.autouploadViewModelMapper = new AutouploadItemTransformer();
        this.autouploadSyncHelper = new AutoUploadSyncHelper(context);
        // This must run after the three fields above are set, because it reads them; moving it
        // earlier would pass nulls into the repository.
        this.autouploadDataProvider = new AutoUploadRepository(this.autouploadStorage, this.autouploadViewModelMapper, EventBus.getDefault(), this.autouploadSyncHelper);
    }

    /**
     * Returns the process-wide default bus, which is the same bus the repository was given in the
     * constructor.
     */
    public EventBus eventBus() {
        return EventBus.getDefault();
    }

    public Context context() {
        return this.context;
    }

    public AutouploadSettings autouploadStorage() {
        return this.autouploadStorage;
    }

    public AutoUploadSyncHelper autouploadSyncHelper() {
        return this.autouploadSyncHelper;
    }

    /**
     * The caller supplies both dependencies, so a helper may be built with a repository other than
     * this module's own.
     */
    public AutouploadInfoScreenHelper autouploadInfoScreenHelper(FileService filesService, AutoUploadRepository dataProvider) {
        return new AutouploadInfoScreenHelper(filesService, dataProvider);
    }

    public AutouploadItemTransformer autouploadViewModelMapper() {
        return this.autouploadViewModelMapper;
    }

    public UploadsPausedDialogHelper uploadsPausedDialogHelper() {
        return new UploadsPausedDialogHelper();
    }

    /**
     * Delegates to the getter, so this returns the repository created in the constructor, never a
     * new one.
     */
    public AutoUploadRepository autouploadDataProvider() {
        return getAutouploadDataProvider();
    }

    public LegacyEventsLogger eventsLogger() {
        return new LegacyEventsLogger(this.context);
    }

    public UploadingPolicy autouploadValidator() {
        return new UploadingPolicy(this.context);
    }

    /**
     * A new FileService is built for each call; nothing here caches it.
     */
    public FileService filesService() {
        return new FileService(this.context);
    }

    public LegacyUserProvider userInfoFactory() {
        return new LegacyUserProvider(this.context);
    }

    public OpenWithChooserViewModelProvider openWithChooserViewModelsProvider() {
        return new OpenWithChooserViewModelProvider(new OfficeFileTypeResolver(), new FileIntentProvider());
    }

    /**
     * Looks up the scheduler through the application object for the stored context on every call,
     * so the application object must already be reachable from that context.
     */
    public WelsafenJobScheduler provideWelsafenJobScheduler() {
        return WelsafenAppObj.get(this.context).getJobScheduler();
    }

    /**
     * Each refresher is new, but all of them wrap the single sync helper built in the constructor.
     */
    public CyclicAutouploadRefresh provideCyclicAutouploadRefresher() {
        return new CyclicAutouploadRefresh(autouploadSyncHelper());
    }

    public AutoUploadRepository getAutouploadDataProvider() {
        return this.autouploadDataProvider;
    }
}
