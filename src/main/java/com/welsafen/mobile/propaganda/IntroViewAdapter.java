package com.welsafen.mobile.propaganda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welsafen.mobile.login.ui.fragment.LoginContainerFragment;
import com.welsafen.mobile.login.ui.fragment.WelcomeFragment;

/**
 * Written for the login part: no declaration was in the sources. LoginActivity's pager: page 0
 * the intro (WelcomeFragment, whose log-in button moves to page 1), page 1 the login flow
 * (LoginContainerFragment).
 */
public final class IntroViewAdapter extends FragmentPagerAdapter {

    public IntroViewAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new WelcomeFragment() : LoginContainerFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
