package app.res;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableRes {
    private DrawableRes() {}

    public static final int ic_approval                     = R.drawable.ic_approval;
    public static final int ic_done                         = R.drawable.ic_done;
    public static final int ic_empty_list                   = R.drawable.ic_empty_list;
    public static final int ic_file                         = R.drawable.ic_file;
    public static final int ic_filter_status                = R.drawable.ic_filter_status;
    public static final int ic_image_file                   = R.drawable.ic_image_file;
    public static final int ic_no_permission                = R.drawable.ic_no_permission;
    public static final int ic_offline_view                 = R.drawable.ic_offline_view;
    public static final int ic_review                       = R.drawable.ic_review;
    public static final int ic_task                         = R.drawable.ic_task;
    public static final int ic_to_do                        = R.drawable.ic_to_do;
    public static final int ic_video_file                   = R.drawable.ic_video_file;
    public static final int ic_workflow_review_and_approval = R.drawable.ic_workflow_review_and_approval;
    public static final int no_network_red_icon             = R.drawable.no_network_red_icon;
}
