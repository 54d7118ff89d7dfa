// Stand-in for the CAD engine's global settings (a proprietary native library, not served here).
package com.eltalia.odaviewer;

// Carries no settings: the app only builds one and hands it to VisualizeSdkJni.setGlobalParams.
public final class GlobalSettings {
}
