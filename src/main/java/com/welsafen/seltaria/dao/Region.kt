/*
 * Sealed parcelable supertype for the regions a smart folder can cover.
 */
package com.welsafen.seltaria.dao

import android.os.Parcelable

sealed interface Region : Parcelable
