/*
 * Declares a final class with no members of its own.
 */
package com.welsafen.mobile.sync;

public final class SyncConstants {
}
