/*
 * Starts or joins a co-editing session for a file through an external app, and guards Microsoft
 * size limits. The full start overload rejects unknown app ids with an inert subscription.
 * Otherwise it resets the progress UI, logs an analytics event, and hands the file to an
 * OpenWithChooser built with the app's Rx1 main and IO schedulers. The callbacks given to
 * provideCoEdit close the progress dialog on success, and on failure they also show an error
 * dialog. The returned Subscription is handed back to the caller.
 */
package com.welsafen.collaboration

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import annotations.ApiAnnotation
import com.welsafen.analytics.events.CollaborationEvents
import com.welsafen.analytics.events.CollaborationType
import com.welsafen.analytics.events.TriggerSource
import com.welsafen.commons.file.getFileExtension
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.error.UniversalErrorDialog
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooser
import app.collaboration.CollaborationIntegrations
import collaboration.CollaborationIntegration as IntegrationType
import rx.Subscription
import timber.log.Timber

public object CollaborationStarter {

    @ApiAnnotation
    @JvmStatic
    public fun handleMicrosoftIntegrationLimits(
        appId: String,
        fileRow: FileRow?,
        handleBlock: () -> Unit,
    ): Boolean {
        // handleBlock runs, and true is returned, only when the app id is a Microsoft integration
        // and a non-null row reports its size limit reached for that id. A null row or a
        // non-Microsoft id returns false without calling it.
        val integrationTypeIsMicrosoft =
            IntegrationType.Util.isIntegrationFromMicrosoft(appId)

        return if (integrationTypeIsMicrosoft && fileRow?.let { it.isSizeLimitReached(appId) } == true) {
            handleBlock()
            true
        } else {
            false
        }
    }

    private fun provideOpenWithChooserService(activity: FragmentActivity): OpenWithChooser {
        val rx1CompatibleMainThreadScheduler = WelsafenAppObj.provideRx1MainThreadScheduler()
        val rx1CompatibleIoScheduler = WelsafenAppObj.provideRx1IoScheduler()

        return OpenWithChooser(
            activity,
            rx1CompatibleMainThreadScheduler,
            rx1CompatibleIoScheduler,
        )
    }

    @ApiAnnotation
    @JvmStatic
    public fun start(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        appId: String,
        createLoadingDialog: () -> Unit,
        dismissProgressDialog: () -> Unit,
        fileRow: FileRow,
        trigger: TriggerSource,
    ): Subscription {
        // Java callers cannot skip the defaulted onFinish that sits before trigger, so this
        // overload passes an empty one.
        return start(
            activity,
            fragmentManager,
            appId,
            createLoadingDialog,
            dismissProgressDialog,
            fileRow,
            {},
            trigger,
        )
    }

    @ApiAnnotation
    @JvmStatic
    public fun start(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        appId: String,
        createLoadingDialog: () -> Unit,
        dismissProgressDialog: () -> Unit,
        fileRow: FileRow,
        onFinish: () -> Unit = {},
        trigger: TriggerSource,
    ): Subscription {
        // Unknown app ids return an already-unsubscribed placeholder before any dialog is touched
        // or any event is logged.
        if (IntegrationType.Util.isUnknown(appId)) {
            Timber.d("Not supported integration=%s", appId)
            return CollaborationSubscriptions.DEFAULT_SUBSCRIPTION
        }

        // Any earlier progress dialog is dismissed before the new loading dialog is created.
        dismissProgressDialog()
        createLoadingDialog()

        // A null or empty lockCollaboration means no session exists yet, so the event is logged as
        // START; otherwise it is logged as JOIN.
        val collaborationType =
            if (fileRow.lockCollaboration.isNullOrEmpty()) {
                CollaborationType.START
            } else {
                CollaborationType.JOIN
            }

        val fileExtension = getFileExtension(fileRow.name)
        CollaborationEvents.createStart(
            trigger,
            collaborationType,
            fileExtension,
            appId,
        ).log()

        val subscription = provideOpenWithChooserService(activity)
            .provideCoEdit(
                fileRow,
                appId,
                { dismissProgressDialog() },
                { exception ->
                    dismissProgressDialog()
                    UniversalErrorDialog.Util.show(exception, activity, fragmentManager)
                },
            )

        // onFinish runs as soon as provideCoEdit returns the subscription, independent of the
        // success and error callbacks above.
        onFinish()

        return subscription
    }
}
