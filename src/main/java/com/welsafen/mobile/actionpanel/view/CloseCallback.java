package com.welsafen.mobile.actionpanel.view;

/**
 * The close button of the actions list header.
 */
public interface CloseCallback {
    void close();
}
