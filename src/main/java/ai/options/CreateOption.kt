/*
 * Eight singleton create choices under a sealed base, so a when needs no else branch.
 */
package ai.options

sealed class CreateOption {
    object Blank : CreateOption()
    object Draft : CreateOption()
    object Reply : CreateOption()
    object Email : CreateOption()
    object Letter : CreateOption()
    object Memo : CreateOption()
    object Report : CreateOption()
    object Essay : CreateOption()
}
