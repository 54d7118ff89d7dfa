package com.welsafen.mobile.seldatec

import annotations.ApiAnnotation

object SeldaTecUtils {
    /**
     * Get the subdomain from the host, i.e. the part before the first dot
     */
    fun String.subdomain() = substringBefore('.')

    @JvmStatic
    @ApiAnnotation
    fun concatenateUsernameAndDomain(username: String, domain: String): String {
        // Only the part before the first dot is kept: "bob" and "acme.example.com" give
        // "bob@acme".
        return "$username@${domain.subdomain()}"
    }
}
