/*
 * Defines a contract for supplying the current sync progress on demand.
 */
package com.welsafen.account.ui.usermenudialog

import account.SyncProgress

interface SyncProgressProvider {

    fun provideSyncProgress(): SyncProgress

}
