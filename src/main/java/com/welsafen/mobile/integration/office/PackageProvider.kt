package com.welsafen.mobile.integration.office

/**
 * Interface for external applications handled by the app
 */
interface PackageProvider {
    /**
     * Ex 'com.microsoft.office.word'
     */
    fun getPackage(): String
}
