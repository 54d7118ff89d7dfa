/*
 * Defines the -1 values that mark an exhausted source, and checks on FetchPagingKey built from
 * them.
 */
package com.welsafen.notifications.usecase

const val USER_NOTIFICATION_NO_NEXT_KEY = -1L

const val SECURE_AND_GOVERN_NO_NEXT_PAGE = -1

fun FetchPagingKey.isInitial() =
    userNotificationNextKey == null && secureAndGovernNotificationNextKey == 0

/**
 * A key stays valid while either source can still page; e.g. (-1L, 3) is valid, while (-1L, -1) is
 * not.
 */
fun FetchPagingKey.isValid() =
    userNotificationNextKey.isValid() || secureAndGovernNotificationNextKey.isValid()

/**
 * A null user key, as in the initial key, counts as valid.
 */
fun Long?.isValid() = this == null || this != USER_NOTIFICATION_NO_NEXT_KEY

fun Int.isValid() = this != SECURE_AND_GOVERN_NO_NEXT_PAGE
