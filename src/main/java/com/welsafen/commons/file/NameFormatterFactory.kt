/*
 * Keeps certain extensions fixed during a rename. before() gives the editable name with a
 * welsafen_f, welsafen_d or url extension removed, and after() appends that extension to the
 * edited name unless it already ends with it. Names with other extensions pass through unchanged
 * both ways.
 */
package com.welsafen.commons.file

object NameFormatterFactory {
    interface NameFormatter {
        fun after(newName: String): String
        fun before(): String
    }

    private fun isImmutableExtension(ext: String): Boolean {
        return ext in listOf("welsafen_f", "welsafen_d", "url")
    }

    fun create(name: String): NameFormatter {
        return ExtensionNameFormatter(name)
    }

    private class ExtensionNameFormatter(private val name: String) : NameFormatter {
        val extension = name.getFileExtension()
        val immutableExtension = isImmutableExtension(extension)

        override fun before(): String {
            return when {
                !immutableExtension -> name
                else -> name.removeSuffix(".$extension")
            }
        }

        override fun after(newName: String): String {
            return when {
                // E.g. for "link.url", after("site") gives "site.url" and after("site.url") stays
                // as is.
                immutableExtension && !newName.endsWith(".$extension") -> "$newName.$extension"
                else -> newName
            }
        }
    }
}
