package com.welsafen.mobile.documentscanner.list

import annotations.ApiAnnotation
import carousel.Config

class CarouselConfig {
    companion object {
        @ApiAnnotation
        @JvmStatic
        fun build(): Config = Config.Builder().setMinScale(0.8f).build()
    }
}
