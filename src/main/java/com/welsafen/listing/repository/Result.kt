/*
 * Models the states a loaded value can be in: Loading, Empty, or Success, which carries the value
 * and how current it is.
 */
package com.welsafen.listing.repository

sealed class Result<out T> {
    class Loading<T> : Result<T>()
    class Empty<T> : Result<T>()
    data class Success<out T>(val value: T, val status: RefreshStatus) : Result<T>() {
        override fun toString() = "Result(value=$value, status=$status)"
    }

    enum class RefreshStatus {
        REFRESHED,
        CACHED,
        REFRESH_FAILED;

        companion object {
            /**
             * Takes only a refresh flag, so CACHED never comes from here: true gives REFRESHED and
             * false gives REFRESH_FAILED.
             */
            fun fromApiResult(refreshed: Boolean) = if (refreshed) REFRESHED else REFRESH_FAILED
        }
    }
}
