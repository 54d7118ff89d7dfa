package com.welsafen.geofencesservice;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableResourceIds {
    private DrawableResourceIds() {}

    public static final int ic_notification_logo = R.drawable.ic_notification_logo;
}
