package com.welsafen.mobile.main;

/**
 * Told which option of a popup list was chosen.
 */
public interface OptionSelectedListener<T> {
    void onOptionSelected(T option);
}
