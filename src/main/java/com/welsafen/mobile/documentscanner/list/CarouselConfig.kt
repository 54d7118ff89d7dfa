/*
 * Builds the carousel item transformer with a minimum scale of 0.8, so items away from the center
 * shrink to 80%.
 */
package com.welsafen.mobile.documentscanner.list

import annotations.ApiAnnotation
import com.yarolegovich.discretescrollview.transform.ScaleTransformer as Config

class CarouselConfig {
    companion object {
        @ApiAnnotation
        @JvmStatic
        fun build(): Config = Config.Builder().setMinScale(0.8f).build()
    }
}
