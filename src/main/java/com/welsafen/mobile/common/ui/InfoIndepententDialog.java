/*
 * Shows a cancelable informational dialog with a title, a message and a single OK button, built
 * with the base dialog's Builder. The show overloads add it in a fragment transaction tagged with
 * the id as a string. Left and right clicks both dismiss it, and onCancelClicked adds nothing.
 */
package com.welsafen.mobile.common.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

public class InfoIndepententDialog extends IndependentWelsafenDialog {
    /**
     * The bundle becomes the fragment's arguments, so the content survives fragment recreation.
     */
    public static InfoIndepententDialog getInstance(Bundle args) {
        InfoIndepententDialog fragment = new InfoIndepententDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static InfoIndepententDialog getInstance(String title, String message, int id) {
        // The button label is the literal "OK", not a string resource.
        return getInstance(new Builder()
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setRightBtnTxt("OK")
                .setId(id)
                .build());
    }

    @Override
    public int getDialogTheme() {
        return R.style.WelsafenDialogTheme;
    }

    @Override
    public void onLeftClicked(View v) {
        dismiss();
    }

    @Override
    public void onCancelClicked() {
    }

    @Override
    public void onRightClicked(View v) {
        dismiss();
    }

    /**
     * The tag is String.valueOf(id), so id 7 gives tag "7" and callers can find the dialog with
     * findFragmentByTag. commit() throws if the host state is already saved.
     */
    public static void show(String title, String message, int id, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .add(getInstance(title, message, id), String.valueOf(id))
                .commit();
    }

    public static void show(String title, String message, int id, FragmentActivity fragmentActivity) {
        fragmentActivity.getSupportFragmentManager().beginTransaction()
                .add(getInstance(title, message, id), String.valueOf(id))
                .commit();
    }

    /**
     * Resolves both string resources through the activity before the dialog is built.
     */
    public static void show(int titleRes, int messageRes, int id, FragmentActivity fragmentActivity) {
        fragmentActivity.getSupportFragmentManager().beginTransaction()
                .add(getInstance(fragmentActivity.getString(titleRes), fragmentActivity.getString(messageRes), id),
                        String.valueOf(id))
                .commit();
    }
}
