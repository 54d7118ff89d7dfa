/*
 * No-argument, no-result callback whose implementers reset checked states.
 */
package com.welsafen.mobile.actionpanel.fileactions;

public interface CheckedStatesResetter {

    void resetCheckedStates();
}
