package app.notifications4

import android.content.Context

data class SecureAndGovernMessage(
    private val title: LocalizedMessage,
    private val genericDescription: LocalizedMessage,
    private val description: LocalizedMessage
) {

    /**
     * The string is resolved against the given context each call, with the arguments spread as
     * format arguments.
     */
    fun description(context: Context): String = context.getString(description.text, *description.arguments(context))

    fun genericDescription(context: Context): String = context.getString(genericDescription.text, *genericDescription.arguments(context))

    fun title(context: Context): String = context.getString(title.text, *title.arguments(context))
}
