package com.welsafen.commons.viewmodel

/**
 * Marker type for the inputs that IntentViewModel passes to handleEvent.
 */
interface UiEvent
