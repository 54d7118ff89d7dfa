/*
 * Link access levels, numbered from 0 for ANYONE up to 4 for NOONE.
 */
package com.welsafen.mobile.api.model

enum class LinkAccessLevel(val value:Int) {
    ANYONE(0),
    PASSWORD(1),
    DOMAIN(2),
    RECIPIENTS(3),
    NOONE(4)
}
