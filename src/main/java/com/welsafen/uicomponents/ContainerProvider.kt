/*
 * Lets an implementer hand out the View that serves as its container.
 */
package com.welsafen.uicomponents

import android.view.View

interface ContainerProvider {
    fun provideContainer(): View
}
