/*
 * Builds the Office protocol URI that opens a cloud file through a WOPI integration host. provide
 * picks the scheme from the app type and sets a QA flag from the domain's suffix. internal then
 * joins eighteen parts in a fixed order: the open mode, the host URL with the file id, a partner
 * id, the uid-and-subdomain host, the file name and an app marker, with |u|, |d|, |e|, |n| and |a|
 * tokens between them.
 */
package com.welsafen.mobile.integration.office;

import android.net.Uri;

public final class OfficeUriProvider {

    public static Uri provide(
            final OfficeApp officeApp,
            final boolean isEditable,
            final String cloudId,
            final long uid,
            final String subdomain,
            final String domain,
            final String name,
            final boolean isOnlyClassic
    ) {
        final String protocol = getOfficeProtocol(officeApp);
        // QA when the domain ends with either suffix; QA switches the host, the partner id and the
        // host suffix together.
        final boolean isQa = domain.endsWith(".qa-cloud.example") || domain.endsWith(".internal-cloud.example");

        return Uri.parse(internal(
            protocol,
            isEditable,
            cloudId,
            uid,
            subdomain,
            isQa,
            name,
            isOnlyClassic
        ));
    }

    private static String internal(
            final String msOfficeProtocol,
            final boolean isEditable,
            final String cloudId,
            final long uid,
            final String subdomain,
            final boolean isQa,
            final String name,
            final boolean isOnlyClassic
    ) {
        // Must equal the number of assignments below; each slot's index is noted on its line.
        final int partsCount = 18;
        final Object[] parts = new Object[partsCount];

        int i = 0;

        parts[i++] = msOfficeProtocol; // 0
        // Per the Office URI scheme, ofe opens the file for editing and ofv for viewing.
        parts[i++] = isEditable ? "ofe" : "ofv"; // 1
        parts[i++] = "|u|"; // 2
        parts[i++] = "https://"; // 3
        parts[i++] = isQa
            ? "integrations-staging.qa-cloud.example"
            : "us-partner-integrations.cloud.example"; // 4
        parts[i++] = "/msoffice/wopi/files/"; // 5
        parts[i++] = cloudId; // 6
        parts[i++] = "|d|"; // 7
        // Files in classic-only collaboration get their own partner id, in both the QA and the
        // normal form.
        if (isOnlyClassic) {
            parts[i++] = isQa ? "PARTNER_ID_CLASSIC_QA" : "PARTNER_ID_CLASSIC"; // 8
        } else {
            parts[i++] = isQa ? "PARTNER_ID_QA" : "PARTNER_ID"; // 8
        }
        parts[i++] = "|e|"; // 9
        parts[i++] = uid; // 10
        parts[i++] = "."; // 11
        parts[i++] = subdomain; // 12
        parts[i++] = isQa
            ? ".qa-cloud.example"
            : ".cloud.example"; // 13
        parts[i++] = "|n|"; // 14
        parts[i++] = name; // 15
        parts[i++] = "|a|"; // 16
        parts[i++] = "App"; // 17

        final StringBuilder builder = new StringBuilder();
        // Each part is appended as is, with no URL encoding, e.g. uid 42 and subdomain acme make
        // slots 10 to 13 read "42.acme.cloud.example".
        for (final Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    private static String getOfficeProtocol(final OfficeApp officeApp) {
        String protocol = null;
        // Switching on a null enum throws NullPointerException, so callers must pass a resolved
        // app.
        switch (officeApp) {
            case WORD:
                protocol = "ms-word:";
                break;
            case EXCEL:
                protocol = "ms-excel:";
                break;
            case POWERPOINT:
                protocol = "ms-powerpoint:";
                break;
        }

        return protocol;
    }
}
