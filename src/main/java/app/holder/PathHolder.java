/*
 * Immutable holder for one path string, fixed when the object is built.
 */
package app.holder;

public final class PathHolder {
    private final String path;

    public PathHolder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
