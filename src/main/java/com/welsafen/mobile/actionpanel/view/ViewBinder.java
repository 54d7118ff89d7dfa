package com.welsafen.mobile.actionpanel.view;

/**
 * A row holder of the actions list shows one value of T.
 */
public interface ViewBinder<T> {
    void bind(T data);
}
