package com.welsafen.mobile;

/**
 * Paired, argument-free callbacks that a fragment's pause and resume are forwarded through.
 */
public interface PauseResumeListener {

    /**
     * Called when the fragment is paused.
     */
    void onPauseFragment();

    /**
     * Called when the fragment is resumed.
     */
    void onResumeFragment();
}
