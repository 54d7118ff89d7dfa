/*
 * Holds a work group's power and standard user caps and current user counts.
 */
package com.welsafen.adminaccess

data class WorkGroupUsers(
    val maxPowerUsersQuantity: Int,
    val maxStandardUsersQuantity: Int,
    val currentAllUsersQuantity: Int,
    val currentStandardUsersQuantity: Int,
    val currentPowerUsersQuantity: Int
)
