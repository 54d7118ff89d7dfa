package auth2;

/**
 * Selects how the user identifies themselves when logging in.
 */
public enum LoginMethod {

    /**
     * Use the user name (Email) to log in.
     */
    EMAIL_BASED,

    /**
     * Use domain-based log in (user and domain have to be explicitly provided).
     */
    USER_DOMAIN,

    /**
     * Use single sign-on.
     */
    SSO,
}
