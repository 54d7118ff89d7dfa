/*
 * Phases a refresh stream emits; only START opens the progress dialog.
 */
package com.welsafen.refresh

enum class RefreshState { START, STOP, ERROR }
