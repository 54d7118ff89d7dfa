/*
 * Two connection states, connected and disconnected, for internal upload code.
 */
package com.welsafen.upload

internal enum class ConnectionState {
    CONNECTED, DISCONNECTED
}
