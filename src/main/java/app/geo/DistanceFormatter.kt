/*
 * Turns a Distance into localized text. The default locale picks imperial or metric, and within
 * each system a threshold of one large unit picks the larger or smaller unit. Small units are
 * rounded to whole numbers, while large ones are passed to the string resource as doubles.
 */
package app.geo

import android.content.Context
import android.icu.util.ULocale
import com.welsafen.commons.R
import com.welsafen.commons.ui.usesImperialUnits
import kotlin.math.roundToInt

private fun Distance.getMetersString(context: Context): String =
        context.getString(R.string.amount_of_meters, toMeters.roundToInt())

private fun Distance.getKilometersString(context: Context): String =
        context.getString(R.string.amount_of_kms, toKilometers)

private fun Distance.getFeetString(context: Context): String =
        context.getString(R.string.amount_of_feet, toFeet.roundToInt())

private fun Distance.getMilesString(context: Context): String =
        context.getString(R.string.amount_of_miles, toMiles)

/**
 * 1500 m reaches 1.kilometers, so 1.5 goes to the kilometers string. 850 m stays below the
 * threshold and shows as 850 meters.
 */
private fun Distance.getMetricUnitString(context: Context) =
        if (this >= 1.kilometers) this.getKilometersString(context)
        else this.getMetersString(context)

/**
 * 500 m is under one mile, so it shows as feet: 1640.42 rounds to 1640.
 */
private fun Distance.getImperialUnitString(context: Context) =
        if (this >= 1.miles) this.getMilesString(context)
        else this.getFeetString(context)

fun Distance.getString(context: Context): String {
    return if (ULocale.getDefault().usesImperialUnits) this.getImperialUnitString(context)
    else this.getMetricUnitString(context)
}

fun Distance.getRadiusString(context: Context) =
        context.getString(R.string.radius_amount, getString(context))
