// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), not served by any registry here.
package com.google.android.play.core.assetpacks;

public final class AssetPackLocation {
    private final String path;
    private final String assetsPath;

    AssetPackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }

    public String path() {
        return path;
    }

    public String assetsPath() {
        return assetsPath;
    }

    @Override
    public String toString() {
        return "AssetPackLocation{path=" + path + ", assetsPath=" + assetsPath + "}";
    }
}
