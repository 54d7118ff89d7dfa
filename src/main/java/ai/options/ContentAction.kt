/*
 * Fixed set of singleton content actions, each an Action, so a when can be exhaustive.
 */
package ai.options

sealed class ContentAction : Action {
    object Summarize : ContentAction()
    object Rewrite : ContentAction()
    object Translate : ContentAction()
    object Shorten : ContentAction()
    object Expand : ContentAction()
    object Proofread : ContentAction()
    object Tone : ContentAction()
}
