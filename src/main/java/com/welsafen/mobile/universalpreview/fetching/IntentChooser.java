/*
 * Opens the system chooser so the user can pick an app, offering each activity that handles a
 * plain http VIEW intent. startActivity queries those activities and turns each one into a copy of
 * the held intent, pinned to that activity's package. showChooser then makes the first copy the
 * chooser's target and passes the rest as extra initial intents, after dropping any that share the
 * first one's package. The held intent is only copied here, never changed.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import com.welsafen.mobile.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class IntentChooser {
    private final PackageManager packageManager;
    private final Intent intent;

    public IntentChooser(final PackageManager packageManager, final Intent intent) {
        this.packageManager = packageManager;
        this.intent = intent;
    }

    /**
     * The copy constructor keeps the held intent's action, data and extras, and only the package
     * is added.
     */
    private void addIntentForPackageName(final List<Intent> list, final PackageItemInfo packageItemInfo) {
        list.add(new Intent(intent).setPackage(packageItemInfo.packageName));
    }

    /**
     * Returns every entry after the first. subList is a view, so removals made through it also
     * change the list passed in. With zero or one entry the result is a new empty list.
     */
    private List<Intent> getIntentList(List<Intent> list) {
        final List<Intent> intentList;
        if (list.size() > 1) {
            intentList = list.subList(1, list.size());
        } else {
            intentList = new ArrayList<>();
        }
        return intentList;
    }

    private void removeDuplicates(Intent selectedIntent, List<Intent> intentList) {
        final String selectedPackage = selectedIntent.getPackage();
        Iterator<Intent> iterator = intentList.iterator();
        while (iterator.hasNext()) {
            final Intent intent = iterator.next();
            // Objects.equals treats two null packages as equal, so those entries are removed as
            // well.
            if (Objects.equals(selectedPackage, intent.getPackage())) {
                iterator.remove();
            }
        }
    }

    private List<Intent> resolveActivities() {
        final List<Intent> intents = new ArrayList<>();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)) {
            addIntentForPackageName(intents, resolveInfo.activityInfo);
        }
        return intents;
    }

    private void showChooser(Context context, List<Intent> intentList) {
        // The first resolved app becomes the chooser target, so the list must not be empty here.
        Intent selectedIntent = intentList.get(0);
        List<Intent> extraInitialIntents = getIntentList(intentList);
        removeDuplicates(selectedIntent, extraInitialIntents);

        Intent chooserIntent = Intent.createChooser(selectedIntent, context.getString(R.string.open_in_ellipsis)).putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            extraInitialIntents.toArray(new Parcelable[extraInitialIntents.size()])
        );
        context.startActivity(chooserIntent);
    }

    public void startActivity(Context context) {
        showChooser(context, resolveActivities());
    }
}
