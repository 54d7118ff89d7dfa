package app.resources5;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class IconResources {
    private IconResources() {}

    public static final int ic_file_sync_error                = R.drawable.ic_file_sync_error;
    public static final int ic_sync_download                  = R.drawable.ic_sync_download;
    public static final int ic_sync_download_upload           = R.drawable.ic_sync_download_upload;
    public static final int ic_sync_upload                    = R.drawable.ic_sync_upload;
    public static final int sync_anim_list_download_nonetwork = R.drawable.sync_anim_list_download_nonetwork;
    public static final int sync_anim_list_download_waiting   = R.drawable.sync_anim_list_download_waiting;
    public static final int sync_anim_list_sync_nonetwork     = R.drawable.sync_anim_list_sync_nonetwork;
    public static final int sync_anim_list_sync_waiting       = R.drawable.sync_anim_list_sync_waiting;
    public static final int sync_anim_list_upload_nonetwork   = R.drawable.sync_anim_list_upload_nonetwork;
    public static final int sync_anim_list_upload_waiting     = R.drawable.sync_anim_list_upload_waiting;
}
