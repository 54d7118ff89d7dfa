package com.welsafen.mobile.login.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider;
import com.welsafen.mobile.api.services.ErrorFactory;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.login.repo.ReminderEmailRepository;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.StandInServer;
import com.welsafen.workgroup.WorkgroupPredicateHelper;
import com.welsafen.workgroup.WorkgroupServiceBridge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import loginresult.LoggedEvent;
import rx.observers.TestSubscriber;
import tfa.TfaException;

/** Issue 4 and job 2: the app's login streams against the stand-in server, then a listing. */
@RunWith(RobolectricTestRunner.class)
public class LoginStandInTest {

    private static final String ACME = "https://acme.welsafen.com";

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static LoginStreams streams() {
        LoginProcessViewModel holder = new LoginProcessViewModel();
        WelsafenAppObj.get(RuntimeEnvironment.getApplication()).getLoginComponent().inject(holder);
        return holder.loginStreams;
    }

    private static TestSubscriber<LoggedEvent> login(String user, String password) throws Exception {
        TestSubscriber<LoggedEvent> subscriber = new TestSubscriber<>();
        streams().login(new URL(ACME), user, password).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    @Test
    public void aliceLogsInToAcmeAndSeesTheRootFolders() throws Exception {
        TestSubscriber<LoggedEvent> subscriber = login("alice", "alice-pass");
        subscriber.assertNoErrors();
        assertEquals(ACME, subscriber.getOnNextEvents().get(0).baseURL.toString());

        List<String> names = new ArrayList<>();
        for (FileRow row : new FileService(RuntimeEnvironment.getApplication()).getDirectoryByPathWithoutCompose("/").toBlocking().first().getFiles()) {
            names.add(row.getName());
        }
        assertTrue(names.toString(), names.contains("Shared") && names.contains("Private"));
    }

    /** Job 1: the launcher shows the login pager, and with a stored login goes straight on. */
    @Test
    public void theLauncherGoesToMainOnceLoggedIn() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertNull(shadowOf(first).getNextStartedActivity());

        login("alice", "alice-pass").assertNoErrors();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordGivesTheCredentialsMessage() throws Exception {
        TestSubscriber<LoggedEvent> subscriber = login("alice", "wrong");
        assertEquals(1, subscriber.getOnErrorEvents().size());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.verify_credentials_msg), subscriber.getOnErrorEvents().get(0).getMessage());
    }

    /** Job 3: an e-mail finds the domains that know it. */
    @Test
    public void anEmailFindsItsDomain() {
        LoginProcessViewModel holder = new LoginProcessViewModel();
        WelsafenAppObj.get(RuntimeEnvironment.getApplication()).getLoginComponent().inject(holder);
        TestSubscriber<ArrayList<DomainInfo>> found = new TestSubscriber<>();
        holder.domainInfoRepository.fetchDomainsForEmail("bob@acme.example").subscribe(found);
        found.awaitTerminalEvent();
        found.assertNoErrors();
        assertEquals(1, found.getOnNextEvents().get(0).size());
        assertEquals("acme", found.getOnNextEvents().get(0).get(0).getName());
    }

    /** Job 5: TFA_REQUIRED stops the login until the two-factor page took the code. */
    @Test
    public void twoFactorLoginFinishesAfterThePage() throws Exception {
        StandInServer.start().store().domain("acme").user("bob").tfaCode = "424242";
        try {
            Throwable error = login("bob", "bob-pass").getOnErrorEvents().get(0);
            assertTrue(error.toString(), error instanceof TfaException);
            TfaException tfa = (TfaException) error;

            HttpURLConnection page = (HttpURLConnection) new URL(ACME + "/tslv").openConnection();
            page.setInstanceFollowRedirects(false);
            page.setDoOutput(true);
            page.getOutputStream().write(("authCode=" + tfa.oAuthCode.getAuthCode() + "&code=424242").getBytes(StandardCharsets.UTF_8));
            assertTrue(page.getHeaderField("Location").endsWith("#SUCCESS"));

            TestSubscriber<LoggedEvent> retried = new TestSubscriber<>();
            streams().login(tfa.baseUrl, tfa.oAuthCode).subscribe(retried);
            retried.awaitTerminalEvent();
            retried.assertNoErrors();
        } finally {
            StandInServer.start().store().domain("acme").user("bob").tfaCode = null;
        }
    }

    /** Job 6: the reminder goes to the user's address; an unknown user is an error. */
    @Test
    public void forgotPasswordMailsTheReminder() {
        Application app = RuntimeEnvironment.getApplication();
        ReminderEmailRepository repo = new ReminderEmailRepository(PasswordResetServiceProvider.getInstance(), new ErrorFactory(app.getResources()), new NetworkStatusChecker(app));
        TestSubscriber<Void> sent = new TestSubscriber<>();
        repo.generateReminderEmail(ACME, "alice").subscribe(sent);
        sent.awaitTerminalEvent();
        sent.assertNoErrors();
        assertTrue(StandInServer.start().store().domain("acme").mails.contains("password-reset alice@acme.example"));

        TestSubscriber<Void> unknown = new TestSubscriber<>();
        repo.generateReminderEmail(ACME, "nobody").subscribe(unknown);
        unknown.awaitTerminalEvent();
        assertEquals(1, unknown.getOnErrorEvents().size());
    }

    /** Job 9: signing out ends the login on the server and returns to the login screen. */
    @Test
    public void signOutEndsTheServerLogin() throws Exception {
        String token = login("alice", "alice-pass").getOnNextEvents().get(0).accessToken.getAccessToken();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MasterViewPager.signout(host);
        Map<String, ?> logins = StandInServer.start().store().domain("acme").logins;
        for (int i = 0; i < 100 && logins.containsKey(token); i++) {
            Thread.sleep(50);
        }
        assertFalse(logins.containsKey(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2's last step: the env service answers Credentialed, and the login view model succeeds. */
    @Test
    public void theWorkgroupEnvironmentCompletesTheLogin() throws Exception {
        LoggedEvent event = login("bob", "bob-pass").getOnNextEvents().get(0);
        ServiceLocator.getServiceController().startServiceJava(WorkgroupPredicateHelper.class);
        WorkgroupServiceBridge bridge = KoinJavaComponent.get(WorkgroupServiceBridge.class);
        for (int i = 0; i < 100 && bridge.getServiceCommand().getSubscriptionCount().getValue() == 0; i++) {
            Thread.sleep(50);
        }
        LoginViewModel viewModel = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        List<LoggedEvent> successes = new ArrayList<>();
        viewModel.getSuccess().observeForever(successes::add);

        viewModel.getLoginResultObserver().onNext(event);
        for (int i = 0; i < 100 && successes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, successes.size());
        assertEquals(event, successes.get(0));
    }
}
