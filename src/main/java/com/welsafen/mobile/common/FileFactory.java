/*
 * Creates a java.io.File for a path string through an instance method.
 */
package com.welsafen.mobile.common;

import java.io.File;

public final class FileFactory {
    public File fromPath(String path) {
        return new File(path);
    }
}
