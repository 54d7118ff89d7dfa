package app.text

import android.content.Context
import androidx.annotation.StringRes

/**
 * Holds either literal text or a string resource id, so text can be passed around before a Context
 * exists.
 */
sealed class TextResource {

    companion object {

        fun from(text: String): TextResource = LiteralText(text)

        fun from(@StringRes resId: Int): TextResource = ResourceText(resId)
    }

    /**
     * Resource ids are resolved through the given Context on every call.
     */
    fun getString(context: Context): String {
        return when (this) {
            is LiteralText -> value
            is ResourceText -> context.getString(value)
        }
    }

    /**
     * Content must be retrieved through [getString]
     *
     * @see [TextResource]
     */
    class LiteralText(val value: String) : TextResource()

    /**
     * Content must be retrieved through [getString]
     *
     * @see [TextResource]
     */
    class ResourceText(@StringRes val value: Int) : TextResource()
}
