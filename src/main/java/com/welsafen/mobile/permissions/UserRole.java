package com.welsafen.mobile.permissions;

public enum UserRole {
    STD,
    POWER,
    ADMIN;

    /**
     * Any unrecognised or null string, including "admin" itself, yields ADMIN. "guest" counts as
     * STD and "user" counts as POWER.
     */
    public static UserRole fromString(String str) {
        if ("std".equals(str) || "guest".equals(str) || "standard".equals(str)) {
            return STD;
        } else if ("power".equals(str) || "user".equals(str)) {
            return POWER;
        } else if ("admin".equals(str)) {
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
     * This differs from toBaseString only for STD, which is spelled "standard" here.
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
