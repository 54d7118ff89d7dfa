package com.welsafen.listing

fun String.asNodeId() = NodeKey.Id(this)
/**
 * The path is wrapped as given, so "/a" and "/a/" are different keys.
 */
fun String.asNodePath() = NodeKey.Path(this)
