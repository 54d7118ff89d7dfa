/*
 * Gathers the layout resource ids of the e-signature screens into one class of int constants. Each
 * constant equals the R.layout entry of the same name, so callers can refer to these layouts
 * through this class.
 */
package com.welsafen.esignature;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps the class from being instantiated; it only carries static
     * fields.
     */
    private LayoutIds() {}

    /**
     * Each name matches its R.layout entry exactly, so removing or renaming a layout in resources
     * stops this class from compiling.
     */
    public static final int activity_add_signature             = R.layout.activity_add_signature;
    public static final int activity_recents_signature         = R.layout.activity_recents_signature;
    public static final int activity_signature                 = R.layout.activity_signature;
    public static final int activity_signature_request_details = R.layout.activity_signature_request_details;
    public static final int dialog_signature_disclosure        = R.layout.dialog_signature_disclosure;
    public static final int fragment_signature_agreement       = R.layout.fragment_signature_agreement;
    public static final int fragment_signature_completed       = R.layout.fragment_signature_completed;
    public static final int fragment_signature_confirmation    = R.layout.fragment_signature_confirmation;
    public static final int fragment_signature_drawing         = R.layout.fragment_signature_drawing;
    public static final int fragment_signature_error           = R.layout.fragment_signature_error;
    public static final int fragment_signature_pdf             = R.layout.fragment_signature_pdf;
    public static final int fragment_signature_progress        = R.layout.fragment_signature_progress;
    public static final int fragment_signature_type            = R.layout.fragment_signature_type;
    public static final int fragment_signature_upload          = R.layout.fragment_signature_upload;
    public static final int item_recent_signature              = R.layout.item_recent_signature;
    public static final int view_color_radiobutton             = R.layout.view_color_radiobutton;
    public static final int view_form_field_bar                = R.layout.view_form_field_bar;
}
