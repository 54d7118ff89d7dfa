package app.util2

object UrlBuilder {

    @JvmStatic
    fun getBrandNewUrl(givenDomain: String): String {
        return "https://" + getDomainAuthority(givenDomain)
    }

    // A bare name without a dot is treated as a subdomain of the default host.
    @JvmStatic
    private fun getDomainAuthority(domain: String): String {
        return if (!domain.contains(".")) domain + ".cloudfiles.example" else domain
    }
}
