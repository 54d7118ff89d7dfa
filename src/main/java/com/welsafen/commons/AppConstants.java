package com.welsafen.commons;

/**
 * Constants shared across screens. The sort values are SortOrder ordinals, as the SortDefault
 * preference stores them.
 */
public final class AppConstants {
    public static final int NAME_ASC = 0;
    public static final int NAME_DESC = 1;
    public static final int DATE_ASC = 2;
    public static final int DATE_DESC = 3;

    /** The platform key store that holds the fingerprint key. */
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String FINGERPRINT_KEY_NAME = "welsafen_fingerprint_key";

    /** Server error message when a workgroup may not invite a super user. */
    public static final String _WG_CANNOT_INVITE_SU = "_WG_CANNOT_INVITE_SU";

    private AppConstants() {
    }
}
