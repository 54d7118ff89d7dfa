/*
 * Callback receiving the item of the row the user tapped.
 */
package com.welsafen.mobile.bottomsheet;

public interface ItemChosenListener<VM> {
    void onItemChosen(VM vm);
}
