/*
 * Bundles an entry's permissions, the users it is shared with and its groups. It holds and returns
 * the exact ArrayList instances given to the constructor, so callers that mutate them change this
 * object too.
 */
package com.welsafen.mobile.api.model;

import com.welsafen.mobile.permissions.Permission;
import com.welsafen.mobile.permissions.SharedUser;

import java.util.ArrayList;

public final class EntryPermissions {

	private final ArrayList<Permission> permissions;
	private final ArrayList<SharedUser> users;
	private final ArrayList<String> groups;
	
	public EntryPermissions(ArrayList<Permission> permissions, ArrayList<SharedUser> users, ArrayList<String> groups) {
		this.permissions = permissions;
		this.users = users;
		this.groups = groups;
	}

	public ArrayList<String> getGroups() {
		return groups;
	}
	
	public ArrayList<Permission> getPermissions() {
		return permissions;
	}

	public ArrayList<SharedUser> getUsers() {
		return users;
	}
	
}
