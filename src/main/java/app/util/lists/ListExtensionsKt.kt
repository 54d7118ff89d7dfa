/*
 * Builds new lists with an item appended or removed, leaving the receiver unchanged.
 */
package app.util.lists

fun List<String>.addWithCopy(text: String): List<String> {
    return map { it } + text
}
fun List<String>.removeWithCopy(text: String): List<String> {
    // Removes every equal occurrence, not only the first.
    return map { it }.filterNot { it == text }
}
