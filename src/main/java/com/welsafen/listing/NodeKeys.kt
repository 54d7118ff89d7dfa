/*
 * Extension helpers wrapping a string as an id or path key.
 */
package com.welsafen.listing

fun String.asNodeId() = NodeKey.NodeId(this)
fun String.asNodePath() = NodeKey.NodePath(this)
