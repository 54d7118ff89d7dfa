/*
 * Returns at most limit rows from start, clipped at the list's end.
 */
@file:JvmName("FileRowListKt")

package com.welsafen.mobile.utils

import com.welsafen.mobile.model.FileRow

fun List<FileRow>.getElementsWithinLimit(start: Int, limit: Int): List<FileRow> {
  return this.subList(start, minOf(limit + start, size))
}
