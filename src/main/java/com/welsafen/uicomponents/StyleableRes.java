/*
 * Exposes the styleable arrays and attribute indexes the custom views use to read their XML
 * attributes. A view passes an int[], such as EmptyStateView, to obtainStyledAttributes. It then
 * reads each value from the returned TypedArray through the matching index field, and recycles the
 * TypedArray afterwards.
 */
package com.welsafen.uicomponents;

/**
 * Stand-in: the first commit imports this holder of styleable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class StyleableRes {
    /**
     * Never instantiated; only the static fields are read.
     */
    private StyleableRes() {}

    /**
     * Each int[] lists attribute ids, and each Name_attr int is a position inside that array. An
     * index is therefore meaningful only with the TypedArray obtained from its own array. For
     * example, reading CollapsableSection_sectionTitle from an EmptyStateView TypedArray reads
     * some other slot.
     */
    public static final int[] CollapsableSection                       = R.styleable.CollapsableSection;
    public static final int CollapsableSection_headerPaddingHorizontal = R.styleable.CollapsableSection_headerPaddingHorizontal;
    public static final int CollapsableSection_headerPaddingVertical   = R.styleable.CollapsableSection_headerPaddingVertical;
    public static final int CollapsableSection_sectionTitle            = R.styleable.CollapsableSection_sectionTitle;
    public static final int[] CustomColorAppBar                        = R.styleable.CustomColorAppBar;
    public static final int CustomColorAppBar_overrideColor            = R.styleable.CustomColorAppBar_overrideColor;
    public static final int[] DividedRecyclerView                      = R.styleable.DividedRecyclerView;
    public static final int DividedRecyclerView_dividerMarginEnd       = R.styleable.DividedRecyclerView_dividerMarginEnd;
    public static final int DividedRecyclerView_dividerMarginStart     = R.styleable.DividedRecyclerView_dividerMarginStart;
    /**
     * Five indexes belong to EmptyStateView. A layout may set any subset of them, and the
     * TypedArray getters return the caller's default value for those left unset.
     */
    public static final int[] EmptyStateView                           = R.styleable.EmptyStateView;
    public static final int EmptyStateView_buttonText                  = R.styleable.EmptyStateView_buttonText;
    public static final int EmptyStateView_description                 = R.styleable.EmptyStateView_description;
    public static final int EmptyStateView_image                       = R.styleable.EmptyStateView_image;
    public static final int EmptyStateView_title                       = R.styleable.EmptyStateView_title;
    public static final int EmptyStateView_titleIcon                   = R.styleable.EmptyStateView_titleIcon;
    public static final int[] ExpandableTextView                       = R.styleable.ExpandableTextView;
    public static final int ExpandableTextView_maxLinesToShow          = R.styleable.ExpandableTextView_maxLinesToShow;
    public static final int ExpandableTextView_showViewMoreText        = R.styleable.ExpandableTextView_showViewMoreText;
    /**
     * An attribute group with a single attribute still yields an array. So FileSyncProgressView,
     * MimeTypeChip, StatusChip and CustomColorAppBar each pair an int[] with one index.
     */
    public static final int[] FileSyncProgressView                     = R.styleable.FileSyncProgressView;
    public static final int FileSyncProgressView_toggleIcon            = R.styleable.FileSyncProgressView_toggleIcon;
    public static final int[] MimeTypeChip                             = R.styleable.MimeTypeChip;
    public static final int MimeTypeChip_mimeChipBackground            = R.styleable.MimeTypeChip_mimeChipBackground;
    public static final int[] StatusChip                               = R.styleable.StatusChip;
    public static final int StatusChip_chipColor                       = R.styleable.StatusChip_chipColor;
}
