package com.welsafen.mobile.actionpanel.view;

/**
 * The actions list's "select more" row: leaves the single-item sheet for multi-selection.
 */
public interface SelectMoreListener {
    void selectMore();
}
