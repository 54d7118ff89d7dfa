/*
 * Display model of one detected project, built from a smart folder.
 */
package com.welsafen.geofences.ui.daltenor.usecase

data class NearbyProject(
    val id: String,
    val path: String,
    val name: String,
    val description: String,
    val showDescription: Boolean
)
