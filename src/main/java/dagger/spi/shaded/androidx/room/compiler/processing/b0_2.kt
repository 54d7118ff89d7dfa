package dagger.spi.shaded.androidx.room.compiler.processing

/**
 * The type of an executable: its parameter and thrown types.
 */
interface b0_2 {
    /** Returns the parameter types for this method. */
    fun getParameterTypes(): List<t0_2>

    /** Returns the thrown types for this method. */
    fun getThrownTypes(): List<t0_2>

    /**
     * Returns true if the given executable type is the same as this one.
     */
    fun isSameType(other: b0_2): Boolean
}
