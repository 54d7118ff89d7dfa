package com.welsafen.mobile.login.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A workgroup whose sign-on hands the app a token: no token call, the login goes on from the device call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SsoTokenLoginTest {

    @Test
    public void ssoPageReturnsWithTokenAndLogsIn() throws Exception {
        SsoLoginTest.signOn("/sso?response_type=token", "token");
    }
}
