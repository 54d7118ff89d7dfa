/*
 * Static string-building helpers, all resting on two cores. builderOf and the two-argument concat
 * return a StringBuilder that can keep growing, while the three-argument concat appends to a
 * caller's builder and returns the finished String. Every other method delegates to one of these.
 * No method inserts separators, so callers supply slashes and spaces in the arguments:
 * joinWithSlash(b, "x", "y") appends exactly "xy".
 */
package controller;

/**
 * Stand-in: the first commit has no copy of this class. Its callers use it to build strings (URLs,
 * paths, labels, toString texts); each method appends its arguments in the order given.
 */
public final class ToStringHelper {

    /**
     * The private constructor means the class can only be used through its static methods.
     */
    private ToStringHelper() {
    }

    public static StringBuilder builderOf(Object first) {
        // append(Object) goes through String.valueOf, so a null argument becomes the text "null".
        return new StringBuilder().append(first);
    }

    public static StringBuilder startUrl(Object first) {
        return builderOf(first);
    }

    /**
     * A call with a StringBuilder and one other argument resolves to this overload, not the
     * builder-taking one. It copies the builder's text into a new builder and leaves the original
     * unchanged.
     */
    public static StringBuilder concat(Object first, Object second) {
        return builderOf(first).append(second);
    }

    public static StringBuilder concatToBuilder(Object first, Object second) {
        return concat(first, second);
    }

    public static StringBuilder prefix(Object first, Object second) {
        return concat(first, second);
    }

    public static StringBuilder startPath(Object first, Object second) {
        return concat(first, second);
    }

    public static StringBuilder joinPath(Object first, Object second) {
        return concat(first, second);
    }

    public static StringBuilder joinWith(Object first, Object second, Object third) {
        return concat(first, second).append(third);
    }

    /**
     * This mutates the caller's builder and returns its whole content. For example, a builder
     * holding "a/" with "b" and "/c" returns "a/b/c" and keeps that text.
     */
    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendParts(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendPath(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String joinWithSlash(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    /**
     * The three-argument joinPath returns a String, while the two-argument joinPath returns a
     * StringBuilder.
     */
    public static String joinPath(Object first, Object second, Object third) {
        return joinWith(first, second, third).toString();
    }

    public static String buildThumbnailUrl(Object first, Object second, Object third) {
        return joinPath(first, second, third);
    }

    /**
     * join(x, y) equals String.valueOf(x) + String.valueOf(y), for example join("a", 1) gives
     * "a1".
     */
    public static String join(Object first, Object second) {
        return concat(first, second).toString();
    }

    public static String join(Object first, Object second, Object third) {
        return joinPath(first, second, third);
    }

    /**
     * Appends nothing beyond its two arguments, so a trailing slash must already be in the second
     * one.
     */
    public static String withTrailingSlash(Object first, Object second) {
        return join(first, second);
    }
}
