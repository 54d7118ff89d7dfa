// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), not served by any registry here.
// It downloads a pack as Play does for a device: fetch reports PENDING, DOWNLOADING and COMPLETED to the
// registered listeners on the main thread, one step a message, and installs the pack in a fresh folder
// under the app's files (files/assetpacks/<pack>/install*/assets), where getPackLocation then finds it.
// A pack is named after one of the device's ABIs (the ABI's name without '-' and '_') and holds that ABI's
// native library, `<abi>.so`. The only such pack is the CAD viewer's engine, whose calls are answered by the
// Java stand-in com.eltalia.odaviewer.VisualizeSdkJni: so the pack's file is a stand-in library of this
// machine, the JDK's empty `syslookup` library (no code, no JNI_OnLoad), which System.load can load here.
// Each install gets a new folder: a library loaded by one class loader can't be loaded by another.
// The cellular-data dialog fails with API_NOT_AVAILABLE, as it does where Play cannot serve the app.
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AssetPackManagerFactory {
    private static Manager instance;

    private AssetPackManagerFactory() {
    }

    /** One manager an application (each test's app has its own files and packs). */
    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Manager(context.getApplicationContext());
        }
        return instance;
    }

    private static final class Manager implements AssetPackManager {
        private static final File LIBRARY = new File(System.getProperty("java.home"), "lib/" + System.mapLibraryName("syslookup"));

        private final Context context;
        private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<String, AssetPackLocation> installed = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        Manager(Context context) {
            this.context = context;
        }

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
            Map<String, AssetPackState> states = new LinkedHashMap<>();
            for (String pack : packs) {
                states.put(pack, state(pack, AssetPackStatus.PENDING, 0));
                download(pack, 0);
            }
            return done(new AssetPackStates(states));
        }

        /** Step 0 is PENDING, 1 and 2 download half and all of the pack, 3 installs it: COMPLETED. */
        private void download(String pack, int step) {
            main.post(() -> {
                if (step == 3) install(pack);
                int status = step == 0 ? AssetPackStatus.PENDING : step < 3 ? AssetPackStatus.DOWNLOADING : AssetPackStatus.COMPLETED;
                AssetPackState state = state(pack, status, LIBRARY.length() * Math.min(step, 2) / 2);
                for (AssetPackStateUpdateListener listener : listeners) listener.onStateUpdate(state);
                if (step < 3) download(pack, step + 1);
            });
        }

        private void install(String pack) {
            String abi = Arrays.stream(Build.SUPPORTED_ABIS).filter(it -> it.replaceAll("[-_]", "").equals(pack)).findFirst().orElseThrow();
            try {
                Path folder = Files.createTempDirectory(Files.createDirectories(context.getFilesDir().toPath().resolve("assetpacks/" + pack)), "install");
                Path assets = Files.createDirectories(folder.resolve("assets"));
                Files.copy(LIBRARY.toPath(), assets.resolve(abi + ".so"));
                installed.put(pack, new AssetPackLocation(folder.toString(), assets.toString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private AssetPackState state(String pack, int status, long bytesDownloaded) {
            return new AssetPackState(pack, status, AssetPackErrorCode.NO_ERROR, bytesDownloaded, LIBRARY.length());
        }

        @Override
        public Task<AssetPackStates> getPackStates(List<String> packs) {
            Map<String, AssetPackState> states = new LinkedHashMap<>();
            for (String pack : packs) {
                boolean done = installed.containsKey(pack);
                states.put(pack, state(pack, done ? AssetPackStatus.COMPLETED : AssetPackStatus.NOT_INSTALLED, done ? LIBRARY.length() : 0));
            }
            return done(new AssetPackStates(states));
        }

        @Override
        public AssetPackLocation getPackLocation(String packName) {
            return installed.get(packName);
        }

        @Override
        public Task<Integer> showCellularDataConfirmation(Activity activity) {
            TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
            source.setException(new AssetPackException(AssetPackErrorCode.API_NOT_AVAILABLE));
            return source.getTask();
        }

        private static Task<AssetPackStates> done(AssetPackStates states) {
            TaskCompletionSource<AssetPackStates> source = new TaskCompletionSource<>();
            source.setResult(states);
            return source.getTask();
        }
    }
}
