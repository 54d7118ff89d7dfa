package com.welsafen.commons.viewmodel

/**
 * Marker type for the screen state that an IntentViewModel holds and exposes.
 */
interface UiState
