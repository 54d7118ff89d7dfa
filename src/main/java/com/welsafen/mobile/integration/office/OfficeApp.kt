/*
 * Lists the external apps the app can point to, each with an icon resource, a name resource, a
 * store URL and a package id, and returns that package id as its PackageProvider value. Only the
 * first four entries carry real resources and URLs; the last three hold only a package id.
 */
package com.welsafen.mobile.integration.office

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welsafen.mobile.R

/**
 * List of external applications handled by the app
 */
enum class OfficeApp(@DrawableRes val iconRes: Int, @StringRes val nameRes: Int, val upsellUrl: String, val appPackage: String) : PackageProvider {
    WORD(R.drawable.ic_word, R.string.microsoft_word, "https://play.google.com/store/apps/details?id=com.microsoft.office.word", "com.microsoft.office.word"),
    EXCEL(R.drawable.ic_excel, R.string.microsoft_excel, "https://play.google.com/store/apps/details?id=com.microsoft.office.excel", "com.microsoft.office.excel"),
    POWERPOINT(R.drawable.ic_powerpoint, R.string.microsoft_powerpoint, "https://play.google.com/store/apps/details?id=com.microsoft.office.powerpoint", "com.microsoft.office.powerpoint"),
    OFFICE_365(R.drawable.ic_office365, R.string.microsoft_office365, "https://aka.ms/m365aos3p", "com.microsoft.office.officehubrow"),
    /**
     * These three entries have zero resource ids and an empty URL, so code that shows or opens an
     * entry must not rely on those fields for them.
     */
    DOCS(iconRes = 0, nameRes = 0, upsellUrl = "", appPackage = "com.google.android.apps.docs.editors.docs"),
    SLIDES(iconRes = 0, nameRes = 0, upsellUrl = "", appPackage = "com.google.android.apps.docs.editors.slides"),
    SHEETS(iconRes = 0, nameRes = 0, upsellUrl = "", appPackage = "com.google.android.apps.docs.editors.sheets")
    ;

    /**
     * Maps the first four entries to fixed labels; the other three throw IllegalAccessException,
     * so callers may only read this on the first four.
     */
    val getAnalyticsName: String
        get() = when (this) {
            WORD -> "MSWord"
            EXCEL -> "MSExcel"
            OFFICE_365 -> "MSOffice365"
            POWERPOINT -> "MSPowerPoint"
            SHEETS,
            SLIDES,
            DOCS -> throw IllegalAccessException("Other app then MS are not supported right now")
        }

    /**
     * Returns the same package id that AppItemCallback uses as the item identity.
     */
    override fun getPackage(): String = appPackage
}
