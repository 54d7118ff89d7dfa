/*
 * Declares the hook that supplies a DocumentScannerFragment's dependencies.
 */
package com.welsafen.mobile.documentscanner.list

interface DocumentScannerInjector {
    fun inject(fragment: DocumentScannerFragment)
}
