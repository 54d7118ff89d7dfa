/*
 * Catalog of argument keys in which each constant's value is the literal key string, so a
 * constant's name and the key it supplies can differ in case and style. Keys mix camelCase and
 * snake_case, and the workflow group from ASSIGNMENT_FILTER onward is snake_case. Renaming a value
 * changes the key string every caller receives, not just the code.
 */
package com.welsafen.analytics

enum class AnalyticsArgument(val value: String) {
    COUNT("count"),
    LENGTH("length"),
    TYPE("type"),
    LINKTYPE("linkType"),
    ACTION("action"),
    ID("id"),
    SOURCE("source"),
    DESTINATION("destination"),
    TIME("time"),
    VIA("via"),
    IS_ENABLED("isEnabled"),
    ON("on"),
    ITEMS_COUNT("itemsCount"),
    FILES_COUNT("filesCount"),
    IS_BULK("isBulk"),
    /**
     * The value starts with a capital D, unlike its neighbours, so any comparison must match it
     * exactly.
     */
    DISPLAY_METHOD("DisplayMethod"),
    ITEMS_TYPE("itemsType"),
    EXTENSION("extension"),
    APP_PACKAGE("appPackage"),
    APP_NAME("appName"),
    IS_OFFLINE("isOffline"),
    /**
     * The backslash escapes the dollar sign, so the key is the literal text $duration rather than
     * a string template.
     */
    DURATION("\$duration"),
    SIZE("size"),
    FILES_SIZE("filesSize"),
    PREVIEWABLE("previewable"),
    DOMAIN("domain"),
    USER_ID("userId"),
    FROM("from"),
    SELECT_VIA("selectVia"),
    DISMISSED_WITH("dismissedWith"),
    TRIGGER("trigger"),
    FILE_TYPE("fileType"),
    APP("app"),
    VALUE("value"),
    CONNECTION("connection"),
    SESSION_DURATION("sessionDuration"),
    SESSION_INTERVAL("sessionInterval"),
    POSITION("position"),
    REQUEST_CODE("requestCode"),
    RESULT_CODE("resultCode"),
    CATEGORIES("categories"),
    CLIP_DATA("clipData"),
    COMPONENT("component"),
    DATA("data"),
    DATA_STRING("dataString"),
    EXTRAS("extras"),
    FLAGS("flags"),
    IDENTIFIER("identifier"),
    PACKAGE("package"),

    /** Replicating [Intent::getScheme] argument but lower case s*/
    SCHEME("scheme"),

    /** Replicating [Intent::getSelector] argument, but with empty value */
    SELECTOR(""),

    /** Replicating [Intent::getSourceBounds] argument */
    SOURCE_BOUNDS("sourceBounds"),

    //Workflow events
    ASSIGNMENT_FILTER("assignment_filter"),
    TYPE_FILTER("type_filter"),
    STATUS_FILTER("status_filter"),
    /**
     * This is distinct from ITEMS_COUNT, whose key is itemsCount, so the two are not
     * interchangeable.
     */
    ITEM_COUNT("item_count"),
    WORKFLOW_ID("workflow_id"),
    FILE_ID("file_id"),
    TASK_TYPE("task_type"),
    STEP_COUNT("step_count"),
    STEP_DISPLAYED("step_displayed"),
    TASK_STATUS("task_status"),
    STEP_FINISHED("step_finished"),
    FILTER_TYPE("filter_type"),
    NAV_ITEMS("nav_items"),
    MORE_ITEMS("more_items"),
    PLATFORM("platform"),
    ITEM_POSITION("item_position"),
    MIGRATION("migration"),
    ISSUE_TYPE("issueType"),
    STATE("state"),
    INTERNAL_LINK("internalLink"),
    SESSION_ID("sessionId"),
    ERROR_TYPE("error_type"),
}
