// Stand-in for the ODA Visualize CAD engine's JNI bridge (a proprietary native library, not served here).
package com.eltalia.odaviewer;

import android.content.Context;

// No engine renders drawings here: openFile answers with an error message, so the CAD viewer shows its error state.
public final class VisualizeSdkJni {
    static final String NOT_AVAILABLE = "The CAD engine is not available";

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
        return NOT_AVAILABLE;
    }

    /** An empty string when the device is set up; else the engine's error message. */
    public static String setupDevice(Context context, int width, int height) {
        return NOT_AVAILABLE;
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
