package com.welsafen.geolocalization

import java.io.IOException

/**
 * It's a validator for file location
 */
interface LocationValidator {
    @Throws(IOException::class)
    fun provideLocalization(pathToFile: String): LocationResult

    /**
     * A true result skips the location fetch and the command in UserType.
     */
    fun hasLocalization(pathToFile: String): Boolean
}
