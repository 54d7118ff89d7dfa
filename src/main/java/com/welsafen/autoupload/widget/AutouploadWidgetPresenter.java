/*
 * Draws the home-screen auto-upload widget and offers static entry points to retry uploads or ask
 * for a widget refresh. updateWidget rebuilds a RemoteViews for each placed
 * WelsafenUploadWidgetProvider widget. When no access token is stored, it shows a login prompt.
 * Otherwise it picks a title, icon state and optional failed-files section from the repository's
 * sync counts. Every widget then gets the same camera, list and settings click targets before
 * updateAppWidget pushes the views.
 */
package com.welsafen.autoupload.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import app.autoupload.AutoUploadRepository;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.utils.NetworkUtils;
import app.common.util.NetworkStatus;

public final class AutouploadWidgetPresenter {

    private AutoUploadRepository autouploadDataProvider;

    private Context context;

    public AutouploadWidgetPresenter(Context context, AutoUploadRepository autouploadDataProvider) {
        this.context = context;
        this.autouploadDataProvider = autouploadDataProvider;
    }

    /**
     * An activity started from a PendingIntent needs NEW_TASK. CLEAR_TASK empties that task first,
     * so the list or camera screen opens as its only activity.
     */
    private PendingIntent createPendingIntent(Context context, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both helpers use request code 0. The PendingIntents stay distinct because their intents
        // name different activities.
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    private PendingIntent createSettingsPendingIntent(Context context) {
        Intent intent = new Intent(context, AutouploadWidgetSettingsActivity.class);
        // Unlike createPendingIntent, this adds no task flags.
        return PendingIntent.getActivity(context, 0 , intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Each static retry builds a new AutoUploadSyncHelper from the context. This one calls
     * forceReschedulePending, while retryAll calls reschedulePending.
     */
    public static void forceRetryAll(Context context) {
        new com.welsafen.scheduler.autoupload.AutoUploadSyncHelper(context).forceReschedulePending();
    }

    private void hideFailedSection(RemoteViews updateViews) {
        updateViews.setViewVisibility(R.id.widget_separator, View.GONE);
        updateViews.setViewVisibility(R.id.widget_failed_files, View.GONE);
        updateViews.setViewVisibility(R.id.widget_failed_files_count, View.GONE);
        updateViews.setViewVisibility(R.id.widget_failed_files_icon, View.GONE);
        updateViews.setViewVisibility(R.id.widget_take_photo, View.VISIBLE);
    }

    private boolean isUserLoggedIn(Context context) {
        // TextUtils.isEmpty treats null as empty, so a missing token also counts as logged out.
        return !TextUtils.isEmpty(new LegacyUserProvider(context).get().getAccessToken(null));
    }

    private void onUpdate(AppWidgetManager appWidgetManager) {
        ComponentName thisWidget = new ComponentName(context, WelsafenUploadWidgetProvider.class);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int widgetId : allWidgetIds) {
            // A fresh RemoteViews is built for every widget, so nothing from an earlier update
            // carries over; each view keeps the layout's value unless it is set below.
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.upload_appwidget);
            if (isUserLoggedIn(context)) {
                processWidgetStatus(autouploadDataProvider.getAutouploadSyncInfoViewModel(), updateViews);
            } else {
                setLoginRequiredView(updateViews);
            }

            //Register an onClickListener
            PendingIntent listPendingIntent = createPendingIntent(context, AutouploadListActivity.class, PendingIntent.FLAG_IMMUTABLE);
            // FLAG_UPDATE_CURRENT keeps the existing camera PendingIntent, so widgets set on
            // earlier passes still work.
            PendingIntent cameraPendingIntent = createPendingIntent(context, AutouploadCameraActivity.class, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent settingsPendingIntent = createSettingsPendingIntent(context);

            updateViews.setOnClickPendingIntent(R.id.widget_camera_button, cameraPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.widget_take_photo, cameraPendingIntent);

            updateViews.setOnClickPendingIntent(R.id.widget_app_icon_button, listPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.widget_title, listPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.widget_failed_files, listPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.widget_failed_files_count, listPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.widget_failed_files_icon, listPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.widget_settings, settingsPendingIntent);

            appWidgetManager.updateAppWidget(widgetId, updateViews);
        }
    }

    public static void retryAll(Context context) {
        new com.welsafen.scheduler.autoupload.AutoUploadSyncHelper(context).reschedulePending();
    }

    private void setFailedSection(int failedFilesCount, RemoteViews updateViews) {
        updateViews.setViewVisibility(R.id.widget_separator, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_failed_files, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_failed_files_count, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_failed_files_icon, View.VISIBLE);
        updateViews.setTextViewText(R.id.widget_failed_files_count, "" + failedFilesCount);
        updateViews.setViewVisibility(R.id.widget_take_photo, View.GONE);
    }

    private void setIconStatus(int progressVisibility, int checkMarkVisibility, RemoteViews updateViews) {
        updateViews.setViewVisibility(R.id.widget_progress_bar_holder, progressVisibility);
        updateViews.setViewVisibility(R.id.widget_success_indicator, checkMarkVisibility);
    }

    private void setLoginRequiredView(RemoteViews updateViews) {
        updateViews.setTextViewText(R.id.widget_title, context.getString(R.string.autoupload_login_required));
        updateViews.setViewVisibility(R.id.widget_progress_bar_holder, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_camera_button, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_take_photo, View.VISIBLE);
        updateViews.setViewVisibility(R.id.widget_separator, View.GONE);
        updateViews.setViewVisibility(R.id.widget_failed_files, View.GONE);
        updateViews.setViewVisibility(R.id.widget_failed_files_count, View.GONE);
        updateViews.setViewVisibility(R.id.widget_failed_files_icon, View.GONE);
    }

    private void setTitle(String title, RemoteViews updateViews) {
        updateViews.setTextViewText(R.id.widget_title, title);
    }

    public static void updateWidget(Context context) {
        WelsafenAppObj.get(context).getWidgetUpdater().updateWidget();
    }

    public void processWidgetStatus(AutouploadSyncInfoViewModel syncInfoViewModel, RemoteViews updateViews) {
        int failedFilesCount = syncInfoViewModel.getFailedItems();
        int uploadItemsCount = syncInfoViewModel.getItemsToUpload();
        // Cases by (failed, toUpload): (2, 0) shows the failed section and the failure title, and
        // (0, 0) hides that section and shows the setup title. Any case with files to upload skips
        // this block, so the failed section keeps its layout state and the title is chosen below.
        if (failedFilesCount > 0 && uploadItemsCount == 0) {
            setFailedSection(failedFilesCount, updateViews);
            setTitle(context.getString(R.string.autoupload_upload_failed), updateViews);
        } else if (uploadItemsCount == 0) {
            hideFailedSection(updateViews);
            setTitle(context.getString(R.string.autoupload_setup_title), updateViews);
        }
        // While uploads are pending, the progress holder shows and the check mark hides. The title
        // then says there is no network, says it is waiting for Wi-Fi when on another network with
        // Wi-Fi-only set, or says it is uploading.
        if (uploadItemsCount > 0) {
            setIconStatus(View.VISIBLE, View.GONE, updateViews);
            if (NetworkUtils.validateNetwork(context)) {
                boolean isWifi = NetworkStatus.isWifi(context);
                boolean isWiFiOnly = autouploadDataProvider.isWifiOnly();
                if (!isWifi && isWiFiOnly) {
                    setTitle(context.getString(R.string.autoupload_widget_wait_for_wifi), updateViews);
                } else {
                    setTitle(context.getString(R.string.autoupload_uploading), updateViews);
                }
            } else {
                setTitle(context.getString(R.string.autoupload_widget_no_network_connection), updateViews);
            }
        } else {
            // diff equals the stored photo counter diff minus the number of rows. With a counter
            // of 5 and 3 rows, diff is 2 and the check mark shows. With 3 and 3, it is 0 and both
            // icons hide.
            int diff = (autouploadDataProvider.getAutouploadItemViewModelList().size() - autouploadDataProvider.getCurrentPhotoTakenCounterDiff()) * -1;
            if (diff > 0) {
                setIconStatus(View.GONE, View.VISIBLE, updateViews);
            } else {
                setIconStatus(View.GONE, View.GONE, updateViews);
            }
        }
    }

    /**
     * Redraws every placed widget synchronously on the calling thread.
     */
    public void updateWidget(){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        onUpdate(appWidgetManager);
    }
}
