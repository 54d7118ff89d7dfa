package app.upload

import app.text.empty

data class CustomHeaders(val headers: String) {
    companion object {
        fun empty() = CustomHeaders(String.empty())
    }

    /**
     * Turns "a=1,b=2" into a=1, b=2; a repeated key keeps its last value, and empty headers give
     * an empty map.
     */
    fun toMap(): Map<String, String> = mutableMapOf<String, String>().also { map ->
        try {
            headers.split(",").forEach { pairAsString ->
                val pair = pairAsString.split("=")
                map[pair[0]] = pair[1]
            }
        } catch (e: Exception) {
            // a malformed entry ends parsing; the pairs read so far are kept
        }
    }
}
