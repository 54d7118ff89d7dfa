/*
 * Opens the given authorization URL in a Custom Tab whose toolbar uses the branding color; nothing
 * here receives a result back.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;

public class SSOStarterFragment extends Fragment {

    public void startSSO(String authUrl) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.branding_blue))
                .build();
        customTabsIntent.launchUrl(getContext(), Uri.parse(authUrl));
    }
}
