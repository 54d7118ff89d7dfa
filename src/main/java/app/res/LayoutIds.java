package app.res;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int fragment_add_comment_container = R.layout.fragment_add_comment_container;
    public static final int fragment_step_assignees        = R.layout.fragment_step_assignees;
    public static final int fragment_step_comments         = R.layout.fragment_step_comments;
    public static final int fragment_step_header           = R.layout.fragment_step_header;
    public static final int fragment_unsupported_step      = R.layout.fragment_unsupported_step;
    public static final int fragment_workflow_step         = R.layout.fragment_workflow_step;
    public static final int fragment_workflow_steps        = R.layout.fragment_workflow_steps;
    public static final int fragment_workflows             = R.layout.fragment_workflows;
    public static final int view_add_comment               = R.layout.view_add_comment;
    public static final int view_approve_textfields        = R.layout.view_approve_textfields;
    public static final int view_comment                   = R.layout.view_comment;
    public static final int view_completion_textfields     = R.layout.view_completion_textfields;
    public static final int view_multi_avatar              = R.layout.view_multi_avatar;
    public static final int view_task_assignee             = R.layout.view_task_assignee;
    public static final int view_workflow_filters_bar      = R.layout.view_workflow_filters_bar;
    public static final int view_workflow_item             = R.layout.view_workflow_item;
}
