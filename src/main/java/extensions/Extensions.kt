package extensions

import kotlin.jvm.internal.b0_2

/**
 * Always returns -1 whatever the receiver holds.
 */
fun b0_2.undefined(): Int = -1
