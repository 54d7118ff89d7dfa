/*
 * Shows the invalid-link screen by inflating its layout and letting FetchingErrorView fill that
 * layout with its invalid-link content.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.universalpreview.fetching.FetchingErrorView;

public class InvalidLinkFragment extends Fragment {
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final ViewGroup view = (ViewGroup)inflater.inflate(R.layout.login_invalid_link, container, false);
        FetchingErrorView.invalidLink(inflater, view, null);
        return view;
    }
}
