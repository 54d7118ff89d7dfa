/*
 * Typed holder exposing a wrapped document object through its type property.
 */
package com.welsafen.backup.pdf

interface BackupDocument<T> {
    val type: T
}
