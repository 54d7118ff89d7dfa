/*
 * Container for the login screens that hands flow decisions to an injected LoginView. Dependencies
 * are injected in onViewCreated, and only on a first creation does it ask the delegate to show the
 * initial component, passing the negation of isAddNewAccFlow. While resumed it listens on the
 * EventBus and clears the login view on any DeviceActionEvent. Each resume also parses and handles
 * an SSO result.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.holder.DeviceActionEvent;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.LoginResultHandler;
import com.welsafen.mobile.login.ui.OAuthResultParser;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.viewmodel.LoginInjectors;

public class LoginContainerFragment extends Fragment {

    EventBus eventBus;
    LoginView loginFlowDelegate;
    LoginResultHandler ssoResultHandler;
    OAuthResultParser ssoResultParser;

    public LoginContainerFragment() { }

    public static LoginContainerFragment newInstance() {
        final LoginContainerFragment fragment = new LoginContainerFragment();
        // An empty bundle keeps getArguments non-null for code that reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragments_container, container, false);
    }

    @Subscribe public void onEvent(DeviceActionEvent event) { loginFlowDelegate.clearLoginViewEventReceived(); }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events arrive only while the
        // fragment is resumed.
        eventBus.register(this);
        ssoResultHandler.handle(ssoResultParser.parseResult());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginInjectors.inject(this);
        if (savedInstanceState == null) {
            loginFlowDelegate.showInitialComponent(!loginFlowDelegate.isAddNewAccFlow());
        }
    }
}
