/*
 * Four singleton view actions, each an Action, in a sealed hierarchy.
 */
package ai.options

sealed class ViewAction : Action {
    object Accept : ViewAction()
    object Reject : ViewAction()
    object Retry : ViewAction()
    object Dismiss : ViewAction()
}
