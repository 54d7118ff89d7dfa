/*
 * Lets a host supply the upload service's notification channel, notification and id.
 */
package com.welsafen.upload.legacy

import android.app.Notification

interface UploadServiceHost {

    fun createServiceChannel()

    fun createServiceNotification(): Notification

    suspend fun provideNotificationId(): Int

}
