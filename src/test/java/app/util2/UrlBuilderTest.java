/*
 * A bare name becomes an https subdomain of the default host, while a name containing a dot is
 * kept as the host.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlBuilderTest {

    @Test
    public void bareNameBecomesSubdomainOfDefaultHostAndDottedHostStays() {
        assertEquals("https://acme.cloudfiles.example", UrlBuilder.getBrandNewUrl("acme"));
        assertEquals("https://files.acme.org", UrlBuilder.getBrandNewUrl("files.acme.org"));
    }
}
