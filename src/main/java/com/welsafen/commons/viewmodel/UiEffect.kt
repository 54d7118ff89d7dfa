package com.welsafen.commons.viewmodel

/**
 * Marker type for the one-off effects that an IntentViewModel sends to its UI.
 */
interface UiEffect
