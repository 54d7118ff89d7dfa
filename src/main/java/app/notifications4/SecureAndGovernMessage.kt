/*
 * Holds three localized texts and formats each through Context.getString, resolving arguments with
 * the given context at call time.
 */
package app.notifications4

import android.content.Context

data class SecureAndGovernMessage(
    private val title: LocalizedMessage,
    private val message: LocalizedMessage,
    private val messageLarge: LocalizedMessage
) {

    /**
     * Uses the large variant; genericDescription formats the shorter message instead.
     */
    fun description(context: Context): String = context.getString(messageLarge.resId, *messageLarge.arguments(context))

    fun genericDescription(context: Context): String = context.getString(message.resId, *message.arguments(context))

    fun title(context: Context): String = context.getString(title.resId, *title.arguments(context))
}
