package collaboration

import androidx.annotation.StringRes
import com.welsafen.mobile.R
import com.welsafen.mobile.integration.office.OfficeApp

/**
 * A co-edit integration offered in the apps definition (CollaborationDefinition.id) or named in a
 * locked file's collaboration data. The ONLINE ones open in the browser, the others in the Office
 * app. Constants run from the oldest to the newest: callers prefer the highest ordinal.
 */
enum class CollaborationIntegration(private val app: OfficeApp?, val isApplicationPackage: Boolean) {
    UNKNOWN(null, false),
    MS_WORD_EDIT(OfficeApp.WORD, true),
    MS_EXCEL_EDIT(OfficeApp.EXCEL, true),
    MS_POWER_POINT_EDIT(OfficeApp.POWERPOINT, true),
    MS_WORD_DESKTOP_EDIT(OfficeApp.WORD, true),
    MS_EXCEL_DESKTOP_EDIT(OfficeApp.EXCEL, true),
    MS_POWER_POINT_DESKTOP_EDIT(OfficeApp.POWERPOINT, true),
    MS_BETA_WORD_ONLINE_EDIT(OfficeApp.WORD, false),
    MS_BETA_EXCEL_ONLINE_EDIT(OfficeApp.EXCEL, false),
    MS_BETA_POWER_POINT_ONLINE_EDIT(OfficeApp.POWERPOINT, false),
    MS_BETA_WORD_DESKTOP_EDIT(OfficeApp.WORD, true),
    MS_BETA_EXCEL_DESKTOP_EDIT(OfficeApp.EXCEL, true),
    MS_BETA_POWER_POINT_DESKTOP_EDIT(OfficeApp.POWERPOINT, true);

    /** The id the apps definition and the collaboration data use. */
    val id: String get() = name

    /** The apps that must be installed to open this integration; empty when it opens in the browser. */
    val integrationAppTypes: List<OfficeApp>
        get() = if (isApplicationPackage && app != null) listOf(app) else emptyList()

    /** Throws for UNKNOWN, which has no app. */
    fun provideMainIntegrationAppType(): OfficeApp = checkNotNull(app) { "No app for $name" }

    private val isDesktop: Boolean get() = name.endsWith("DESKTOP_EDIT")

    /** The label when the app is installed (or none is needed). */
    @StringRes
    fun getFirstLabelResId(isStart: Boolean): Int = when (app) {
        OfficeApp.WORD -> if (isStart) {
            if (isDesktop) R.string.start_co_edit_ms_word_desktop else R.string.start_co_edit_ms_word
        } else {
            if (isDesktop) R.string.join_co_edit_ms_word_desktop else R.string.join_co_edit_ms_word
        }
        OfficeApp.EXCEL -> if (isStart) {
            if (isDesktop) R.string.start_co_edit_ms_excel_desktop else R.string.start_co_edit_ms_excel
        } else {
            if (isDesktop) R.string.join_co_edit_ms_excel_desktop else R.string.join_co_edit_ms_excel
        }
        else -> if (isStart) {
            if (isDesktop) R.string.start_co_edit_ms_powerpoint_desktop else R.string.start_co_edit_ms_powerpoint
        } else {
            if (isDesktop) R.string.join_co_edit_ms_powerpoint_desktop else R.string.join_co_edit_ms_powerpoint
        }
    }

    /** The label asking to install the app first. */
    @StringRes
    fun getLastLabelResId(isStart: Boolean): Int = when (app) {
        OfficeApp.WORD -> if (isStart) R.string.install_to_start_co_edit_ms_word else R.string.install_to_join_co_edit_ms_word
        OfficeApp.EXCEL -> if (isStart) R.string.install_to_start_co_edit_ms_excel else R.string.install_to_join_co_edit_ms_excel
        else -> if (isStart) R.string.install_to_start_co_edit_ms_powerpoint else R.string.install_to_join_co_edit_ms_powerpoint
    }

    companion object Util {
        /** UNKNOWN for an id no constant has (ids compare without case). */
        @JvmStatic
        fun valueById(id: String?): CollaborationIntegration =
            values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN

        @JvmStatic
        fun isUnknown(id: String?): Boolean = valueById(id) == UNKNOWN

        /** Every known integration is a Microsoft one. */
        @JvmStatic
        fun isIntegrationFromMicrosoft(id: String?): Boolean = !isUnknown(id)
    }
}
