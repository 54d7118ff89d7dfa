package app.mvp

/**
 * Written from its callers (the interface was missing): the model half of a ModelViewPair, the
 * file being edited.
 */
interface EditModel
