package app.util2

import app.text.empty
import app.text.space
import java.util.Locale

object AvatarLabels {

    @JvmStatic
    fun getGroupPicLabel(name: String): String {
        // Takes up to three characters after trimming, so shorter names give shorter labels.
        val label = name.trim().take(3)
        return label.uppercase(Locale.getDefault())
    }

    // Uses the first letters of the first and last words, or the first two characters of a single word.
    @JvmStatic
    fun getUserInitials(name: String): String {
        val initialLetters: String
        val trim = name.trim()
        if (trim.contains(space())) {
            // mapNotNull skips empty pieces left by repeated separators.
            val firstChars = trim.split(space()).mapNotNull { it.firstOrNull() }
            initialLetters = (firstChars.take(1) + firstChars.takeLast(1)).joinToString(empty())
        } else {
            initialLetters = trim.take(2)
        }
        // Locale.ROOT keeps the case mapping the same on every device.
        return initialLetters.uppercase(Locale.ROOT)
    }
}
