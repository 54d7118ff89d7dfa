/*
 * Maps each sync network option to an integer code, with NO_NETWORK as 0.
 */
package com.welsafen.mobile.filesync.database

enum class SyncNetworkType(val code: Int) {
    ANY(1),
    WIFI(2),
    NO_NETWORK(0)
}
