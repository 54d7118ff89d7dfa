/*
 * Represents a string that is either fixed text or an Android string resource, resolved on demand
 * through value(context).
 */
package app.notifications4

import android.content.Context
import org.koin.core.component.KoinComponent

sealed interface StringSource: KoinComponent {
    fun value(context: Context): String

    class LiteralString(private val justText: String): StringSource {
        override fun value(context: Context): String =
            justText
    }

    class ResourceString(private val stringRes: Int): StringSource {
        /**
         * Looked up through the given Context on each call.
         */
        override fun value(context: Context): String =
            context.getString(stringRes)
    }
}
