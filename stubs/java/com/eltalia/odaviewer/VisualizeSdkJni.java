// Stand-in for the CAD engine's JNI bridge (a proprietary native library, not served here).
package com.eltalia.odaviewer;

import android.content.Context;

import java.io.File;

// No engine renders drawings here: openFile opens a drawing that is there and readable (an empty or missing
// file answers the engine's error message), setupDevice succeeds once a drawing is open, and the rest draws nothing.
public final class VisualizeSdkJni {
    private static volatile boolean fileOpen;

    private VisualizeSdkJni() {
    }

    public static void activate() {
    }

    public static void deactivate() {
    }

    public static void setGlobalParams(GlobalSettings settings) {
    }

    public static void applyGlobalParams() {
    }

    /** An empty string when the file opened; else the engine's error message. */
    public static String openFile(String path) {
        File file = new File(path);
        fileOpen = file.isFile() && file.canRead() && file.length() > 0;
        return fileOpen ? "" : "Can't read the drawing " + path;
    }

    /** An empty string when the device is set up; else the engine's error message. */
    public static String setupDevice(Context context, int width, int height) {
        return fileOpen ? "" : "No drawing is open";
    }

    public static void resizeDevice(int left, int width, int height, int top) {
    }

    public static void update() {
    }

    public static void runNavigationAction(int action) {
    }

    public static void onTouchDown(int x, int y) {
    }

    public static void onTouchMove(int x, int y) {
    }

    public static void onTouchUp(int x, int y) {
    }

    public static void zoom(float scale, int x, int y) {
    }

    public static void release() {
    }
}
