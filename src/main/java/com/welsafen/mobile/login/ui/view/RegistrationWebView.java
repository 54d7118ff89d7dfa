/*
 * WebView whose back key steps back through page history, but only while the network is available;
 * otherwise the key is left to the default handling.
 */
package com.welsafen.mobile.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import app.common.util.NetworkStatus;

public class RegistrationWebView extends WebView {

    public RegistrationWebView(Context context) {
        super(context);
    }

    public RegistrationWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegistrationWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts to key release only, so the press and release of one back tap cause a single step
        // back; returning true consumes the event.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (canGoBack() && NetworkStatus.isAvailable(getContext())) {
                goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
