/*
 * Empty marker posted on EventBus when the swipe hint is due.
 */
package com.welsafen.mobile.disableswipenotification

class SwipeHintEvent
