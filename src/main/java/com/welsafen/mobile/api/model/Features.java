/*
 * Carries nine on/off feature switches plus a string of supported thumbnail extensions. The fields
 * are package-private and non-final, so same-package code such as the parcel wrapper reads them
 * directly. WorkgroupEnvironment combines some of them into its public answers.
 */
package com.welsafen.mobile.api.model;

public class Features {

    boolean isProtectEnable;
    boolean isFileAndFolderTemplatesEnabled;
    boolean isPhoto360Enabled;
    boolean isPDFAnnotationEnabled;
    boolean isPDFFormFillingEnabled;
    boolean isPintIntegrationEnabled;
    boolean isVideoServiceEnabled;
    /**
     * WorkgroupEnvironment requires this flag as well as the annotation or form-filling flag
     * before reporting either of those as enabled.
     */
    boolean isAndroidPDFControlEnabled;
    boolean isAddContentMenuEnabled;

    String supportedThumbnailExtensions;

    /**
     * Leaves every flag false and supportedThumbnailExtensions null, the Java field defaults.
     */
    public Features() {
    }

    public String getSupportedThumbnailExtensions() {
        return supportedThumbnailExtensions;
    }

    public boolean isAddContentMenuEnabled() {
        return isAddContentMenuEnabled;
    }

    public boolean isAndroidPDFControlEnabled() {
        return isAndroidPDFControlEnabled;
    }

    public boolean isFileAndFolderTemplatesEnabled() {
        return isFileAndFolderTemplatesEnabled;
    }

    /**
     * Package-private, like the other three getters that are not public, so code outside this
     * package reads this flag through WorkgroupEnvironment.
     */
    boolean isPDFAnnotationEnabled() {
        return isPDFAnnotationEnabled;
    }

    boolean isPDFFormFillingEnabled() {
        return isPDFFormFillingEnabled;
    }

    boolean isPhoto360Enabled() {
        return isPhoto360Enabled;
    }

    public boolean isPintIntegrationEnabled() {
        return isPintIntegrationEnabled;
    }

    boolean isProtectEnable() {
        return isProtectEnable;
    }

    public boolean isVideoServiceEnabled() {
        return isVideoServiceEnabled;
    }

    /**
     * Argument order is the order Features$$Parcelable writes and reads the fields; adding or
     * moving a parameter means changing both of those methods.
     */
    public Features(boolean isProtectEnable,
                    boolean isFileAndFolderTemplatesEnabled,
                    boolean isPhoto360Enabled,
                    boolean isPDFAnnotationEnabled,
                    boolean isPDFFormFillingEnabled,
                    boolean isPintIntegrationEnabled,
                    boolean isVideoServiceEnabled,
                    boolean isAndroidPDFControlEnabled,
                    boolean isAddContentMenuEnabled,
                    String supportedThumbnailExtensions) {
        this.isProtectEnable = isProtectEnable;
        this.isFileAndFolderTemplatesEnabled = isFileAndFolderTemplatesEnabled;
        this.isPhoto360Enabled = isPhoto360Enabled;
        this.isPDFAnnotationEnabled = isPDFAnnotationEnabled;
        this.isPDFFormFillingEnabled = isPDFFormFillingEnabled;
        this.isPintIntegrationEnabled = isPintIntegrationEnabled;
        this.isVideoServiceEnabled = isVideoServiceEnabled;
        this.isAndroidPDFControlEnabled = isAndroidPDFControlEnabled;
        this.isAddContentMenuEnabled = isAddContentMenuEnabled;
        this.supportedThumbnailExtensions = supportedThumbnailExtensions;
    }
}
