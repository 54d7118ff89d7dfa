/*
 * Provides a static onCreate hook that receives the app object and has an empty body.
 */
package com.welsafen.mobile;

public final class AppInitializer {
    public static void onCreate(WelsafenAppObj app) {
    }
}
