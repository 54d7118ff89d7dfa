/*
 * Reports whether the device has apps able to take photos, record video or record sound, by asking
 * AppUtils.isIntentCallable about the matching MediaStore capture intent.
 */
package com.welsafen.mobile.koin

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import app.createmenu.DeviceCapabilities
import com.welsafen.mobile.utils.AppUtils
import org.koin.core.scope.Scope

/**
 * The Context is fetched from the Koin scope on each call rather than held as a field.
 */
class DeviceCapabilityChecker(private val scope: Scope) : DeviceCapabilities {
    override fun hasPhotoCamera(): Boolean = AppUtils.isIntentCallable(
        Intent(MediaStore.ACTION_IMAGE_CAPTURE), scope.get<Context>()
    )

    override fun hasVideoCamera(): Boolean = AppUtils.isIntentCallable(
        Intent(MediaStore.ACTION_VIDEO_CAPTURE), scope.get<Context>()
    )

    override fun hasVoiceRecorder(): Boolean = AppUtils.isIntentCallable(
        Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), scope.get<Context>()
    )
}
