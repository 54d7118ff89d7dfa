/*
 * Holds a workgroup's settings in final fields: a User, a help URL, a recents flag, a branding
 * colour, the terms of service and a Features object. Most feature questions are forwarded to
 * features. The two PDF ones also require the Android PDF control flag, so callers get one
 * combined answer.
 */
package com.welsafen.mobile.api.model;

public class WorkgroupEnvironment {

    final boolean recentsEnabled;
    final String helpAndFaqUrl;
    final String brandingColor;
    final User user;
    final TermsOfService termsOfService;
    final Features features;

    /**
     * Stores the references as given, with no null checks; the feature getters below call into
     * features, so a null features makes them throw NullPointerException.
     */
    public WorkgroupEnvironment(final User user, final String helpAndFaqUrl, final boolean recentsEnabled, final String brandingColor, TermsOfService termsOfService, Features features) {
        this.user = user;
        this.helpAndFaqUrl = helpAndFaqUrl;
        this.recentsEnabled = recentsEnabled;
        this.brandingColor = brandingColor;
        this.termsOfService = termsOfService;
        this.features = features;
    }

    public String getBrandingColor() {
        return brandingColor;
    }

    public String getHelpAndFaqUrl() {
        return helpAndFaqUrl;
    }

    public boolean getRecentsEnabled() {
        return recentsEnabled;
    }

    public String getSupportedThumbnailExtensions() {
        return features.getSupportedThumbnailExtensions();
    }

    public TermsOfService getTermsOfService() {
        return termsOfService;
    }

    public User getUser() {
        return user;
    }

    public boolean isFileAndFolderTemplatesEnabled() {
        return features.isFileAndFolderTemplatesEnabled();
    }

    public boolean isPDFAnnotationEnabled() {
        // True only when both flags are set: annotation true with PDF control false gives false.
        return features.isPDFAnnotationEnabled() && features.isAndroidPDFControlEnabled();
    }

    public boolean isPDFFormFillingEnabled() {
        // Same pairing as annotation: form filling true and PDF control true gives true, and
        // either one false gives false.
        return features.isPDFFormFillingEnabled() && features.isAndroidPDFControlEnabled();
    }

    public boolean isPhoto360Enabled() {
        return features.isPhoto360Enabled();
    }

    public boolean isPintIntegrationEnabled() {
        return features.isPintIntegrationEnabled();
    }

    public boolean isProtectEnable() {
        return features.isProtectEnable();
    }

    public boolean isVideoServiceEnabled() {
        return features.isVideoServiceEnabled();
    }

    /**
     * Four strings fixed at construction; the User parcel wrapper writes and reads them in the
     * constructor's order.
     */
    public static class User {

        final String firstName;
        final String lastName;
        final String mail;
        final String avatarPath;

        public User(final String firstName, final String lastName, final String mail, final String avatarPath) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.mail = mail;
            this.avatarPath = avatarPath;
        }

        /**
         * Returns avatarPath unchanged under the getAvatarUrl name.
         */
        public String getAvatarUrl() {
            return avatarPath;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMail() {
            return mail;
        }
    }
}
