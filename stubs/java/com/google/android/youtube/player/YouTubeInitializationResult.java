// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), not served by any registry here.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED, INTERNAL_ERROR, UNKNOWN_ERROR
}
