/*
 * Pairs the ids of deleted entries with the ids of outdated ones; the getters return the very
 * lists passed to the constructor, not copies.
 */
package com.welsafen.mobile.api.model;

import java.util.ArrayList;

public final class EntryChanges {

	private final ArrayList<String> deletedEntryIds;
	private final ArrayList<String> outdatedEntryIds;

	public EntryChanges(ArrayList<String> deletedEntryIds, ArrayList<String> outdatedEntryIds) {
		this.deletedEntryIds = deletedEntryIds;
		this.outdatedEntryIds = outdatedEntryIds;
	}

	public ArrayList<String> getDeletedEntryIds() {
		return deletedEntryIds;
	}

	public ArrayList<String> getOutdatedEntryIds() {
		return outdatedEntryIds;
	}

}
