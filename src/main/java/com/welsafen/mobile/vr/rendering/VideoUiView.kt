package com.welsafen.mobile.vr.rendering

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The playback controls that MonoscopicView is initialized with. A still 360° image has nothing
 * to play, so the controls stay empty.
 */
class VideoUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
