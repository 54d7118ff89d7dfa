package dagger.spi.shaded.androidx.room.compiler.processing

interface a0_2 : y0_2 {
    /** Whether this method parameter has a default value assigned in Kotlin code. */
    val hasDefaultValue: Boolean

    /** The containing executable element of this parameter. */
    @Deprecated(
        message = "Use enclosingElement property",
        replaceWith = ReplaceWith("this.enclosingElement")
    )
    /**
     * Deprecated alias that always returns enclosingElement, so implementations provide only that
     * property and both always agree.
     */
    val enclosingMethodElement: z_2
        get() = enclosingElement

    /** The containing executable element of this parameter. */
    override val enclosingElement: z_2

    /** Whether the parameter is declared as a Kotlin property. */
    val isKotlinPropertyParam: Boolean

    /** Whether the parameter represents a Kotlin receiver. */
    val isReceiverParam: Boolean

    /** Whether the parameter represents a Kotlin suspend function continuation. */
    val isContinuationParam: Boolean
}
