package app.notifications4

import android.content.Context
import androidx.annotation.StringRes

/**
 * text is a string resource id. Arguments keep their order and resolve with the same Context.
 */
data class LocalizedMessage(
    @StringRes val text: Int,
    private val arguments: List<StringSource>,
) {

    /**
     * The argument id is resolved only when arguments(context) is called.
     */
    constructor(@StringRes text: Int, @StringRes argument: Int) : this(text, listOf(StringSource.ResourceString(argument)))
    constructor(@StringRes text: Int, argument: String) : this(text, listOf(StringSource.LiteralString(argument)))
    /**
     * With no arguments, arguments(context) returns an empty array.
     */
    constructor(@StringRes text: Int) : this(text, emptyList())

    /**
     * Resolves the arguments to strings.
     */
    fun arguments(context: Context): Array<String> = arguments.map { it.value(context) }.toTypedArray()

    override fun toString(): String =
        "Message(text=$text, arguments=$arguments)"
}
