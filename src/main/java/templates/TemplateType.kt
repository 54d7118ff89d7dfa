/*
 * Template kinds with derived lowercase and analytics names.
 */
package templates

enum class TemplateType {
    FOLDER, FILE, PROJECT;

    fun lowerCaseName() = this.name.lowercase()

    /**
     * Capitalizes only the first letter, so PROJECT gives "Project".
     */
    fun analyticsName() = this.name.lowercase().replaceFirstChar { it.uppercase() }
}
