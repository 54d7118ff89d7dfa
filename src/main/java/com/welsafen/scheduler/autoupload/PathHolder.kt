/*
 * Wraps a single read-only path string in its own type.
 */
package com.welsafen.scheduler.autoupload

class PathHolder(val path: String)
