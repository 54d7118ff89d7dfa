/*
 * Single-method contract called on a back press; it returns a boolean.
 */
package com.welsafen.mobile.actionpanel.fileactions;

public interface BackPressHandler {

    boolean onBackPressed();
}
