package com.welsafen.mobile.koin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welsafen.prefs.DevicePrefs;
import com.welsafen.prefs.FakeAndroidKeyStore;
import com.welsafen.prefs.koin.PrefsKoinModule;
import com.welsafen.prefs.manager.legacy.DevicePrefsManager;
import com.welsafen.user.manager.UserSessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.java.KoinAndroidApplication;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import usermanager.UserManagerModule;

/**
 * The first step of WelsafenAppObj.onCreate for the modules that compile so far: Koin is set up
 * and started the way initialiseKoin does it (KoinAndroidApplication, ModuleInitializer, startKoin),
 * and the start path's accessors (ServiceLocator) resolve the prefs and user objects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartPathKoinTest {

    @Before
    public void addKeystore() {
        FakeAndroidKeyStore.Companion.install();
    }

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void koinStartsAndTheStartPathResolvesPrefsAndUsers() {
        Application app = RuntimeEnvironment.getApplication();
        KoinApplication koinApplication = KoinAndroidApplication.create(app);
        ModuleInitializer.initialiseModules(koinApplication,
                PrefsKoinModule.getPrefsModule(app),
                UserManagerModule.getUserManagerModule());
        DefaultContextExtKt.startKoin(koinApplication);

        assertTrue(ServiceLocator.getLegacyUserManager() instanceof UserSessionManager);
        assertNotNull(ServiceLocator.getUserManager());
        assertNotNull(ServiceLocator.getLegacyUserPrefsManager());
        assertNotNull(ServiceLocator.getLegacyCurrentUserPrefsManager());

        // Device prefs are stored encrypted in a DataStore file and read back.
        DevicePrefsManager devicePrefs = ServiceLocator.getLegacyDevicePrefsManager();
        assertEquals(Boolean.TRUE, devicePrefs.get(DevicePrefs.ShowPropaganda.INSTANCE));
        devicePrefs.set(DevicePrefs.ShowPropaganda.INSTANCE, Boolean.FALSE);
        assertEquals(Boolean.FALSE, devicePrefs.get(DevicePrefs.ShowPropaganda.INSTANCE));
    }
}
