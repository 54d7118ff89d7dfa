package app.notifications4

import android.content.Context
import androidx.annotation.StringRes

/**
 * resId is a string resource id. Arguments keep their order and resolve with the same Context.
 */
data class LocalizedMessage(
    @StringRes val resId: Int,
    private val arguments: List<StringSource>,
) {

    /**
     * The argument id is resolved only when arguments(context) is called.
     */
    constructor(@StringRes resId: Int, @StringRes args: Int) : this(resId, listOf(StringSource.ResourceString(args)))
    constructor(@StringRes resId: Int, args: String) : this(resId, listOf(StringSource.LiteralString(args)))
    /**
     * With no arguments, arguments(context) returns an empty array.
     */
    constructor(@StringRes resId: Int) : this(resId, emptyList())

    /**
     * Resolves the arguments to strings.
     */
    fun arguments(context: Context): Array<String> = arguments.map { it.value(context) }.toTypedArray()

    override fun toString(): String =
        "Message(resId=$resId, arguments=$arguments)"
}
