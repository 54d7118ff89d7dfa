/*
 * Pairs an edit model with its view, each bound by its generic type.
 */
package app.mvp

interface ModelViewPair<M: EditModel, V: BaseView> {
    val model: M
    val view: V
}
