/*
 * Exposes a list of JaldaNex items through getSyncItems, as an ArrayList.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.commons.models.jaldanex.JaldaNex;

import java.util.ArrayList;

public interface SyncItemsProvider {
    ArrayList<JaldaNex> getSyncItems();
}
