// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), not served by any registry here.
// This device has no Play Store: no pack is installed, and downloads and the cellular-data dialog
// fail with API_NOT_AVAILABLE, as they do where Play cannot serve the app.
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AssetPackManagerFactory {
    private static AssetPackManager instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) instance = new Manager();
        return instance;
    }

    private static final class Manager implements AssetPackManager {
        private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void registerListener(AssetPackStateUpdateListener listener) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }

        @Override
        public void unregisterListener(AssetPackStateUpdateListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Task<AssetPackStates> fetch(List<String> packs) {
            return failed();
        }

        @Override
        public Task<AssetPackStates> getPackStates(List<String> packs) {
            Map<String, AssetPackState> states = new LinkedHashMap<>();
            for (String pack : packs) {
                states.put(pack, new AssetPackState(pack, AssetPackStatus.NOT_INSTALLED, AssetPackErrorCode.NO_ERROR, 0, 0));
            }
            TaskCompletionSource<AssetPackStates> source = new TaskCompletionSource<>();
            source.setResult(new AssetPackStates(states));
            return source.getTask();
        }

        @Override
        public AssetPackLocation getPackLocation(String packName) {
            return null;
        }

        @Override
        public Task<Integer> showCellularDataConfirmation(Activity activity) {
            return failed();
        }

        private static <T> Task<T> failed() {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            source.setException(new AssetPackException(AssetPackErrorCode.API_NOT_AVAILABLE));
            return source.getTask();
        }
    }
}
