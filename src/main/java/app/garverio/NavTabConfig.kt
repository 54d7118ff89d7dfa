package app.garverio

import app.navtabs.NavTabType

// Supplies the navigation tabs together with their titles and icons
class NavTabConfig private constructor(
    private val provide: suspend () -> List<NavTabType>,
    private val menuSource: () -> NavTabType,
    private val filesSource: () -> NavTabType,
    private val titleOf: (NavTabType) -> Int,
    private val iconOf: (NavTabType) -> Int,
) {
    /**
     * Calls provide on every call, so results are never cached here.
     */
    suspend fun get(): List<NavTabType> = provide()
    fun getTitle(navTabType: NavTabType): Int = titleOf(navTabType)
    fun getIcon(navTabType: NavTabType): Int = iconOf(navTabType)
    /**
     * Re-evaluated on each access, so it can change between reads.
     */
    val menu: NavTabType
        get() = menuSource()
    val files: NavTabType
        get() = filesSource()

    /**
     * The constructor is private, so create is the only way to build an instance.
     */
    companion object Factory {
        /**
         * This function is used to create a [NavTabConfig] object.
         *
         * @return The created [NavTabConfig] object.
         */
        fun create(
            provide: suspend () -> List<NavTabType>,
            menu: () -> NavTabType,
            files: () -> NavTabType,
            title: (NavTabType) -> Int,
            icon: (NavTabType) -> Int,
        ): NavTabConfig = NavTabConfig(
            provide = provide,
            menuSource = menu,
            filesSource = files,
            titleOf = title,
            iconOf = icon
        )
    }
}
