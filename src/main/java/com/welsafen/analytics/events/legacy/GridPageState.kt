package com.welsafen.analytics.events.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @suppress
 */
@Parcelize
class GridPageState(val gridVisibility: Int, val page: Int) : Parcelable
