package com.welsafen.commons

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.core.content.ContextCompat as ColorResources
import java.io.Serializable

/**
 * Cast any object to target type.
 */
inline fun <reified R> Any.cast(): R {
    // Reified R makes this a real check, so a mismatch throws ClassCastException here.
    return this as R
}

/**
 * Cast any object safely to target type. Returns null if cannot be cast.
 */
inline fun <reified R> Any.safeCast(): R? = this as? R

/**
 * Retrieve non-null nullable String from Bundle
 * @return String instance
 * @throws Exception if argument is absent in bundle.
 */
fun Bundle.getStringOrThrow(key: String): String {
    // Throws NullPointerException when the key is absent or maps to null.
    return getString(key)!!
}

/**
 * Retrieve [Parcelable] from [Bundle] safely.
 * @param extraName key which this [Parcelable] is tagged
 * @return instance of [Parcelable]
 */
inline fun <reified T : Parcelable> Bundle.unwrapParcelableExtra(extraName: String): T? =
    unwrapParcelableExtra(extraName, T::class.java)

/**
 * Retrieve [Parcelable] from [Bundle] safely.
 * @param extraName key which this [Parcelable] is tagged
 * @param clazz class type
 * @return instance of [Parcelable]
 */
fun <T : Parcelable> Bundle.unwrapParcelableExtra(
    extraName: String,
    clazz: Class<T>
): T? {
    @Suppress("DEPRECATION")
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelable(extraName, clazz)
    else
        getParcelable(extraName)
}

/**
 * Retrieve [Parcelable] from [Intent] safely.
 * @param extraName key which this [Parcelable] is tagged
 * @param clazz class type
 * @return instance of [Parcelable]
 */
fun <T : Parcelable> Intent.unwrapParcelableExtra(
    extraName: String,
    clazz: Class<T>
): T? = extras?.unwrapParcelableExtra(extraName, clazz)

/**
 * Retrieve [Parcelable] from [Intent] safely.
 * @param extraName key which this [Parcelable] is tagged
 * @return instance of [Parcelable]
 */
inline fun <reified T : Parcelable> Intent.unwrapParcelableExtra(extraName: String): T? =
    unwrapParcelableExtra(extraName, T::class.java)

/**
 * Retrieve [Serializable] from [Bundle] safely.
 * @param extraName key which this [Serializable] is tagged
 * @return instance of [Serializable]
 */
inline fun <reified T : Serializable> Bundle.unwrapSerializableExtra(extraName: String): T? {
    return unwrapSerializableExtra(extraName, T::class.java)
}

/**
 * Retrieve [Serializable] from [Bundle] safely.
 * @param extraName key which this [Serializable] is tagged
 * @param clazz class type
 * @return instance of [Serializable]
 */
fun <T : Serializable> Bundle.unwrapSerializableExtra(
    extraName: String,
    clazz: Class<T>
): T? {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getSerializable(extraName, clazz)
    else
        this.getSerializable(extraName) as? T
}

/**
 * Retrieve [Serializable] from [Intent] safely.
 * @param extraName key which this [Serializable] is tagged
 * @return instance of [Serializable]
 */
inline fun <reified T : Serializable> Intent.unwrapSerializableExtra(extraName: String): T? {
    return unwrapSerializableExtra(extraName, T::class.java)
}

/**
 * Retrieve [Serializable] from [Intent] safely.
 * @param extraName key which this [Serializable] is tagged
 * @param clazz class type
 * @return instance of [Serializable]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Intent.unwrapSerializableExtra(
    extraName: String,
    clazz: Class<T>
): T? {
    // The same split for Intent extras; below API 33 the cast to T is unchecked.
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getSerializableExtra(extraName, clazz)
    else
        this.getSerializableExtra(extraName) as? T
}


fun Context.isLandscape(): Boolean {
    // Any orientation other than landscape, including undefined, returns false.
    return this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Extension method which converts list of elements to pair.
 * IllegalArgumentException is throw when size != 2
 *
 * @return two-element pair
 */
fun <T> List<T>.toPair(): Pair<T, T> {
    // Exactly two elements are required, so longer lists are rejected and not truncated.
    require(size == 2) { "List length: $size, but 2 was expected" }
    return Pair(this[0], this[1])
}

/**
 * Get display size as a pair
 *
 * @return two element pair sorted in ascending order (smaller dimension first)
 */
fun Activity.getDisplaySize(): Pair<Int, Int> {
    // Below API 30 the size comes from the deprecated Display.getSize; if there is no display the
    // point stays 0 x 0.
    val displaySize = if (SDK_INT < Build.VERSION_CODES.R) {
        val point = Point()
        @Suppress("DEPRECATION")
        this.windowManager.defaultDisplay?.getSize(point)
        listOf(point.x, point.y)
    } else {
        val bounds = this.windowManager.currentWindowMetrics.bounds
        listOf(bounds.width(), bounds.height())
    }

    // Sorting makes the result independent of orientation: 1920 x 1080 and 1080 x 1920 both give
    // (1080, 1920).
    return displaySize.sorted().toPair()
}

/**
 * Application context of the [AndroidViewModel]'s application.
 */
fun AndroidViewModel.getContext(): Context = getApplication<Application>().applicationContext

/**
 * Checks whether the fragment manager contains a fragment with the provided tag.
 */
fun FragmentManager.containsByTag(tag: String) = findFragmentByTag(tag) != null

/**
 * Activity check transaction.
 * @return true - activity contains fragment with provided tag, false - otherwise
 */
fun AppCompatActivity.containsFragmentByTag(tag: String): Boolean =
    this.supportFragmentManager.containsByTag(tag)

/**
 * Open app settings page intent. Must be started from Application context
 */
fun Intent.getAppSettingsIntent(context: Context, newTask: Boolean = true) = apply {
    // This mutates and returns the receiver intent, overwriting any earlier action and data.
    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // Builds a "package:" URI for this app, with no fragment.
    data = Uri.fromParts(
        "package",
        context.packageName,
        null
    )

    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (newTask) {
        flags += Intent.FLAG_ACTIVITY_NEW_TASK
    }
}

fun Context.getCompatColor(@ColorRes colorId: Int): Int {
    return ColorResources.getColor(this, colorId)
}
