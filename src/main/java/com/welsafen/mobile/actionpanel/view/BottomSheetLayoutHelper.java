package com.welsafen.mobile.actionpanel.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Shows the overlay behind the actions bottom sheet while the sheet is open on a phone; a tap on
 * the overlay collapses the sheet. Tablets and a null overlay get no overlay.
 */
public final class BottomSheetLayoutHelper {

    public BottomSheetLayoutHelper(ViewGroup bottomSheet, View overlay, boolean isTablet) {
        if (overlay == null || isTablet) {
            return;
        }
        BottomSheetBehavior<ViewGroup> behavior = BottomSheetBehavior.from(bottomSheet);
        overlay.setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                overlay.setVisibility(newState == BottomSheetBehavior.STATE_COLLAPSED
                        || newState == BottomSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
                overlay.setAlpha(Math.max(0f, slideOffset));
            }
        });
    }
}
