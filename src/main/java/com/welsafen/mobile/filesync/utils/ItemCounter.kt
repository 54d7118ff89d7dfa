/*
 * Wraps a single immutable item count.
 */
package com.welsafen.mobile.filesync.utils

class ItemCounter(val count: Int)
