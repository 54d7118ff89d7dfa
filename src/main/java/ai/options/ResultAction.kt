/*
 * Five singleton result actions, each an Action, in a sealed hierarchy.
 */
package ai.options

sealed class ResultAction : Action {
    object Copy : ResultAction()
    object Share : ResultAction()
    object Save : ResultAction()
    object Edit : ResultAction()
    object Regenerate : ResultAction()
}
