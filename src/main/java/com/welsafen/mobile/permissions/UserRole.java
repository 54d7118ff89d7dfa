/*
 * Three account roles with conversion to and from their string forms. fromString accepts several
 * aliases per role and maps anything it does not recognize, null included, to ADMIN.
 */
package com.welsafen.mobile.permissions;

public enum UserRole {
    STD,
    POWER,
    ADMIN;

    public static UserRole fromString(String role) {
        // For example, "guest" gives STD and "user" gives POWER.
        if ("std".equals(role) || "guest".equals(role) || "standard".equals(role)) {
            return STD;
        } else if ("power".equals(role) || "user".equals(role)) {
            return POWER;
        } else if ("admin".equals(role)) {
            return ADMIN;
        } else {
            return ADMIN;
        }
    }

    public static String toBaseString(UserRole userRole) {
        switch (userRole) {
            case STD:
                return "std";
            case POWER:
                return "power";
            case ADMIN:
                return "admin";
            default:
                return null;

        }
    }

    /**
     * Differs from toBaseString only for STD, which becomes "standard" instead of "std";
     * fromString reads both back as STD.
     */
    public static String toBaseStringForNewUser(UserRole userRole) {
        switch (userRole) {
            case STD:
                return "standard";
            case POWER:
                return "power";
            case ADMIN:
                return "admin";
            default:
                return null;

        }
    }


}
