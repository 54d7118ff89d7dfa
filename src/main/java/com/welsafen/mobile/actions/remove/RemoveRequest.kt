/*
 * Holds the path of an item to remove as one read-only value.
 */
package com.welsafen.mobile.actions.remove

class RemoveRequest(val path: String)
