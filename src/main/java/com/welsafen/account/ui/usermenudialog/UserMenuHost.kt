/*
 * Combines the user-menu callbacks and sync-progress supply into one contract for a host.
 */
package com.welsafen.account.ui.usermenudialog

interface UserMenuHost : UserMenuListener, SyncProgressProvider
