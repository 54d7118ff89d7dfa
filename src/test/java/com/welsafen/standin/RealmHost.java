package com.welsafen.standin;

import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.RealmInterop;
import io.realm.kotlin.internal.interop.RealmSchedulerT;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * What the JVM host gives Realm Kotlin's JVM library where Realm's Android library takes it from the device
 * (robolectric.properties names both for every test). They matter only where Realm's native library loads (x86-64).
 */
public final class RealmHost {

    private RealmHost() {
    }

    /**
     * Realm 1.11.0 opens each Realm with realm-core's default scheduler, which has no implementation on Linux:
     * core ends the process ("Register your own with Scheduler::set_default_factory()"). On a device it schedules
     * on the looper. Here such an open (the short one that reads the schema, or a compact) gets a scheduler of
     * Realm's own that delivers no notifications, as core's generic one; the live Realms keep their own.
     */
    @Implements(className = "io.realm.kotlin.internal.interop.RealmInterop", isInAndroidSdk = false)
    public static class Scheduler {

        private static final CoroutineDispatcher NO_EVENT_LOOP = new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
            }
        };

        @Implementation
        protected NativePointer<RealmSchedulerT> realm_create_scheduler() {
            return RealmInterop.INSTANCE.realm_create_scheduler(NO_EVENT_LOOP);
        }
    }

    /** Realm's files go to the app's files folder, as on a device (the JVM library takes the working directory). */
    @Implements(className = "io.realm.kotlin.internal.platform.SystemUtilsJvmKt", isInAndroidSdk = false)
    public static class FilesDirectory {

        @Implementation
        protected static String appFilesDirectory() {
            return RuntimeEnvironment.getApplication().getFilesDir().getPath();
        }
    }
}
