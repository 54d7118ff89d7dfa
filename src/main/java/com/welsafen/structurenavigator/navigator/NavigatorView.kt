/*
 * Callbacks the presenter uses to drive the UI: refreshing the list and the go-to action, starting
 * or cancelling fetches, reading cached results and asking for more items. The presenter calls
 * these synchronously in the middle of its tree updates.
 */
package com.welsafen.structurenavigator.navigator

interface NavigatorView {
    fun onGoToClicked(selectedItem: Structure)
    fun refreshGoTo(isSelected: Boolean)
    fun subscribeForSingleStructure(item: Structure)
    fun getCachedSingleStructure(item: Structure): Structure
    fun loadMore(selectedItem: Structure)
    fun refreshAdapter(newData: List<Structure>)
    fun cancelOngoingFetching()

    companion object {
        // View that ignores every call
        fun empty(): NavigatorView {
            return object : NavigatorView {
                override fun onGoToClicked(selectedItem: Structure) {
                    //NOOP
                }

                override fun refreshGoTo(isSelected: Boolean) {
                    //NOOP
                }

                override fun subscribeForSingleStructure(item: Structure) {
                    //NOOP
                }

                override fun getCachedSingleStructure(item: Structure): Structure {
                    // Returning an empty structure means the presenter finds nothing to insert
                    // when it reads cached children.
                    return Structure.empty()
                }

                override fun loadMore(selectedItem: Structure) {
                    //NOOP
                }

                override fun refreshAdapter(newData: List<Structure>) {
                    //NOOP
                }

                override fun cancelOngoingFetching() {
                    //NOOP
                }
            }
        }
    }
}
