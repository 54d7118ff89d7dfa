/*
 * Pairs a section title with an ordered list of property entries.
 */
package app.details

data class DetailsSection(
    val title: String,
    val properties: List<DetailsSectionProperty>,
)
