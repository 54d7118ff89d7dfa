/*
 * Declares the injection entry points for the autoupload screens, the upload widget provider and
 * the open-with chooser fragment. Each overload takes an Android object that already exists and
 * fills its injectable members from one shared graph. Callers get an instance through
 * DaggerAutouploadComponent.builder() and call inject on the object before it uses those members.
 */
package app.autoupload.di;

import com.welsafen.autoupload.widget.AutouploadBottomBarFragment;
import com.welsafen.autoupload.widget.AutouploadCameraActivity;
import com.welsafen.autoupload.widget.AutouploadListActivity;
import com.welsafen.autoupload.widget.AutouploadListFragment;
import com.welsafen.autoupload.widget.WelsafenUploadWidgetProvider;
import com.welsafen.autoupload.widget.infoScreen.AutouploadInvalidUploadPathInfoActivity;
import com.welsafen.autoupload.widget.infoScreen.AutouploadLoggedOutInfoScreenActivity;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsFragment;
import com.welsafen.autoupload.widget.setup.AutouploadDirectoryFragment;
import com.welsafen.autoupload.widget.setup.AutouploadInvalidPathFragment;
import com.welsafen.autoupload.widget.setup.AutouploadWidgetConfigureActivity;
import com.welsafen.autoupload.widget.setup.AutouploadWidgetSetupDirectoryFragment;
import com.welsafen.mobile.openfile.openwithchooser.ui.AutouploadOpenWithChooserFragment;

/**
 * Java picks the overload by the static type of the argument, so a subclass passed through a
 * parent-typed reference gets only the parent's members.
 */
public interface AutouploadComponent {
    void inject(WelsafenUploadWidgetProvider widget);

    void inject(AutouploadCameraActivity activity);
    void inject(AutouploadListFragment fragment);
    void inject(AutouploadBottomBarFragment fragment);

    void inject(AutouploadInvalidUploadPathInfoActivity activity);
    void inject(AutouploadWidgetConfigureActivity activity);
    void inject(AutouploadWidgetSetupDirectoryFragment fragment);
    void inject(AutouploadWidgetSettingsFragment fragment);

    void inject(AutouploadListActivity activity);
    void inject(AutouploadInvalidPathFragment fragment);
    void inject(AutouploadDirectoryFragment fragment);

    /**
     * This fragment lives in the open-file package but is filled from this graph as well.
     */
    void inject(AutouploadOpenWithChooserFragment fragment);

    void inject(AutouploadLoggedOutInfoScreenActivity activity);

}
