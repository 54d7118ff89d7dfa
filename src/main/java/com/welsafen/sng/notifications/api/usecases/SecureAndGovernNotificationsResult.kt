/*
 * These are the result states for the fetch and update use cases. Only a fetch success carries the
 * notifications, while the update states carry no data.
 */
package com.welsafen.sng.notifications.api.usecases

import app.notifications.SecureAndGovernNotifications

sealed class SecureAndGovernNotificationsResult {

    sealed class FetchResult : SecureAndGovernNotificationsResult() {
        object FetchLoading : FetchResult()
        class FetchSuccess(val notifications: SecureAndGovernNotifications) : FetchResult()
        object FetchFailure : FetchResult()
    }

    sealed class UpdateResult : SecureAndGovernNotificationsResult() {
        object UpdateLoading : UpdateResult()
        object UpdateSuccess : UpdateResult()
        object UpdateFailure : UpdateResult()
    }

}
