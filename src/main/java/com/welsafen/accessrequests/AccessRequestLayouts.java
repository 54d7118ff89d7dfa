package com.welsafen.accessrequests;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AccessRequestLayouts {
    private AccessRequestLayouts() {}

    public static final int activity_access_request = R.layout.activity_access_request;
    public static final int fragment_access_request = R.layout.fragment_access_request;
}
