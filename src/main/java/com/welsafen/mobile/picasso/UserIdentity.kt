/*
 * Null-tolerant accessors for a user's domain and name, falling back to empty strings.
 */
package com.welsafen.mobile.picasso

import com.welsafen.user.User2
import app.text.empty

internal fun provideDomain(user: User2?): String = user?.domain ?: String.empty()

internal fun provideName(user: User2?): String = user?.name ?: String.empty()
