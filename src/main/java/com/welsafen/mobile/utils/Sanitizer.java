/*
 * Replaces every slash with '#' and returns null for null input; for example "a/b" becomes "a#b".
 */
package com.welsafen.mobile.utils;

public final class Sanitizer {
    public static String neutralize(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("/", "#");
    }
}
