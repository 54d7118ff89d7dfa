/*
 * Adapts a one-argument Kotlin function to one of fourteen static callbacks: codes 0 to 12 plus a
 * default. Each callback takes a receiver and an argument fixed at construction, plus the value
 * passed to invoke. Every cast is unchecked, so an instance built with types that don't match its
 * code fails with ClassCastException only when invoked. Whatever the selected callback returns is
 * returned unchanged.
 */
package com.welsafen.autoupload.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.welsafen.linkfiles.contract.OpenLinkFileHandler;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.api.model.DeviceSettings;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPager.MasterViewPagerSubscriber;
import com.welsafen.mobile.main.MasterViewPagerAdapter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.movecopy.MoveCopyFragment;
import com.welsafen.mobile.upload.UploadFragment;
import com.welsafen.mobile.upload.UploadItem;
import com.welsafen.commons.models.jaldanex.FileSyncProgress;

import app.access.OpenListener;
import app.holder.MessageHolder;
import app.list.ViewMode;
import templates.TemplateType;
import templates.TemplatesNavigator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Passes the received value, with receiver and argument, to the callback selected by action.
public final class CallbackDispatcher implements Function1 {

    public final int action;
    public final Object receiver;
    public final Object argument;

    public CallbackDispatcher(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object arg) {
        // Codes above 12 and negative codes all fall to the default branch.
        switch (action) {
            case 0:
                // Same triple as the adapter's thumbnail follow-up: the loaded file, the row
                // holder, and the bitmap or null.
                return AutouploadAdapter.applyThumbnail((UploadItem) receiver, (AutouploadAdapter.AutouploadViewHolder) argument, (Bitmap) arg);
            case 1:
                return ActionsStarter.onDeleteDraftChecked((ActionsStarter) receiver, (ArrayList) argument, (Boolean) arg);
            case 2:
                return ActionsStarter.onRenameDraftChecked((ActionsStarter) receiver, (FileRow) argument, (Boolean) arg);
            case 3:
                return FragmentDirectory.openTemplatesDialog((FragmentDirectory) receiver, (TemplateType) argument, (TemplatesNavigator) arg);
            case 4:
                return FragmentDirectory.openUploadLinksWith((FragmentDirectory) receiver, (String) argument, (OpenListener) arg);
            case 5:
                return FragmentDirectory.onOpenLinkContract((FragmentDirectory) receiver, (FileRow) argument, (OpenLinkFileHandler) arg);
            case 6:
                return MasterViewPager.applyListingViewTypeAction((MasterViewPager) receiver, (ViewMode) argument, (MasterViewPagerAdapter) arg);
            case 7:
                return MasterViewPager.showSnackbarForEvent((MasterViewPager) receiver, (MessageHolder) argument, (MasterViewPagerAdapter) arg);
            case 8:
                return MasterViewPager.onFileSyncProgress((MasterViewPager) receiver, (FileSyncProgress) argument, (MasterViewPagerAdapter) arg);
            case 9:
                return MasterViewPager.handleDashboardPathAction((MasterViewPager) receiver, (String) argument, (MasterViewPagerAdapter) arg);
            case 10:
                // Here the stored argument is itself a Function1, which is passed on to the
                // callback.
                return MasterViewPager.validateNetworkAction((MasterViewPager) receiver, (Function1) argument, (MasterViewPagerAdapter) arg);
            case 11:
                return MasterViewPagerSubscriber.checkPrivateFolderAccess((MasterViewPagerSubscriber) receiver, (DeviceSettings) argument, (FragmentDirectory) arg);
            case 12:
                return MoveCopyFragment.onDraftWarningResult((MoveCopyFragment) receiver, (String) argument, (Boolean) arg);
            default:
                // Default target: an upload fragment, the image view to fill, and the loaded
                // bitmap.
                return UploadFragment.onBigThumbLoaded((UploadFragment) receiver, (ImageView) argument, (Bitmap) arg);
        }
    }
}
