package com.welsafen.autocad;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutId {
    private LayoutId() {}

    public static final int activity_autocad             = R.layout.activity_autocad;
    public static final int fragment_autocad_download    = R.layout.fragment_autocad_download;
    public static final int fragment_autocad_install     = R.layout.fragment_autocad_install;
    public static final int fragment_autocad_log_in      = R.layout.fragment_autocad_log_in;
    public static final int fragment_autocad_preview     = R.layout.fragment_autocad_preview;
    public static final int fragment_autocad_unavailable = R.layout.fragment_autocad_unavailable;
}
