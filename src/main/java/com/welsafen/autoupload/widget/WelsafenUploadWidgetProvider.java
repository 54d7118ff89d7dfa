/*
 * Home-screen widget provider that refreshes the auto-upload widget through the app's widget
 * updater. It refreshes for the system's periodic update and for the custom
 * UPDATE_WIDGET_ON_UPLOAD broadcast.
 */
package com.welsafen.autoupload.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.autoupload.AutoUploadRepository;

import com.welsafen.mobile.WelsafenAppObj;

import java.util.Objects;

public class WelsafenUploadWidgetProvider extends AppWidgetProvider {
    Context context;
    AutoUploadRepository autouploadDataProvider;

    public static String UPDATE_WIDGET_ON_UPLOAD = "com.welsafen.WelsafenUploadWidgetProvider.UPDATE_WIDGET_ON_UPLOAD";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The custom action triggers a refresh first; super.onReceive still runs for every intent
        // so standard widget broadcasts reach onUpdate.
        if (Objects.equals(intent.getAction(), UPDATE_WIDGET_ON_UPLOAD))
            WelsafenAppObj.get(context).getWidgetUpdater().updateWidget();
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WelsafenAppObj.get(context).getWidgetUpdater().updateWidget();
    }
}
