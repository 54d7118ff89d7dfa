/*
 * Builds an item's cloud path by joining destinationPath and name with a slash.
 */
package com.welsafen.commons.models.jaldanex

fun FileSyncItem.cloudFullPath() = destinationPath + "/" + this.name
