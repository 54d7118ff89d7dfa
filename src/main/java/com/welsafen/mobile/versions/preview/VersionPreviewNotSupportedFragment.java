/*
 * Placeholder page for versions that cannot be previewed. It only inflates a static layout and
 * reads its position from its arguments, and it inherits the menu and bus actions of
 * VersionPreviewFragment.
 */
package com.welsafen.mobile.versions.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsafen.mobile.R;

public class VersionPreviewNotSupportedFragment extends VersionPreviewFragment {

    private static final String POS = "pos";

    /**
     * The position is stored in the arguments so it survives recreation; getPosition reads it
     * back.
     */
    public static VersionPreviewNotSupportedFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(POS, position);
        VersionPreviewNotSupportedFragment fragment = new VersionPreviewNotSupportedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentSelected() {
        // Intentionally left blank
    }

    @Override
    public void onFragmentUnselected() {
        // Intentionally left blank
    }

    @Override
    public int getPosition() {
        // Assumes creation through newInstance; without arguments this call fails.
        return getArguments().getInt(POS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preview_not_supported, container, false);
    }
}
