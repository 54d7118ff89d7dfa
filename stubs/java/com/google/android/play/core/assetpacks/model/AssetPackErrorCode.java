// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), not served by any registry here.
package com.google.android.play.core.assetpacks.model;

public final class AssetPackErrorCode {
    public static final int NO_ERROR = 0;
    public static final int API_NOT_AVAILABLE = -5;

    private AssetPackErrorCode() {
    }
}
