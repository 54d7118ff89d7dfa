/*
 * An integer width and height pair whose toString prints the name Size.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

data class Size2(val width: Int, val height: Int) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
