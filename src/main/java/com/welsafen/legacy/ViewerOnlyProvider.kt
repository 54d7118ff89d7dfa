/*
 * Declares one method that returns a Boolean when called.
 */
package com.welsafen.legacy

interface ViewerOnlyProvider {
    fun provide():Boolean
}
