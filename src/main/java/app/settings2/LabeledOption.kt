/*
 * Settings option: label string resource ID plus integer value.
 */
package app.settings2

interface LabeledOption {
    val nameRes: Int
    val value: Int
}
