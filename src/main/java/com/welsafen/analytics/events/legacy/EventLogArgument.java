/*
 * Holds one name and value pair attached to a CfsEvent, along with the string constants the
 * loggers use as argument names and values. Values are untyped Objects: EventRouter puts them into
 * a JSONObject as they are, and turns them into strings with String.valueOf for PendoAnalytics.
 * Name and value stay mutable after construction, so an argument already added to a builder can
 * still change before the event is logged.
 */
package com.welsafen.analytics.events.legacy;


public final class EventLogArgument {
    /**
     * Trackers receive the string values, not the field names, so renaming a field changes nothing
     * sent, while editing a string changes what is sent wherever that constant is used.
     */
    public static final String DIALOG_AUTO_FOLDER_UPDATE_ITEM_IN_SYNC = "dialogDAFUItemInSync";
    public static final String EXTENSION = "extension";
    public static final String FILE_TO_SYNC_ERROR_COUNTER = "errorCounter";
    public static final String FILE_TO_SYNC_FILE_SIZE = "fileSize";
    public static final String FILE_TO_SYNC_ID = "fileId";
    public static final String FILE_TO_SYNC_STATUS = "status";
    public static final String FILE_TO_SYNC_TYPE = "syncType";
    public static final String LOCAL_STORAGE_CHANGE = "localStorageChange";
    public static final String NAME_DOWNLOADED = "downloaded";
    /**
     * The leading dollar sign is part of the key string sent with the event.
     */
    public static final String NAME_DURATION = "$duration";
    public static final String NAME_IS_OFFLINE = "isOffline";
    public static final String NAME_MENTION_COUNT = "mentionCount";
    public static final String NAME_PAY_TYPE = "payType";
    public static final String NAME_PREVIEWABLE = "previewable";
    public static final String NAME_RESULT = "result";
    public static final String NAME_SIZE = "size";
    /**
     * The loggers in this package pass via under the literal "via" rather than this constant, so
     * changing the constant alone does not change their key.
     */
    public static final String NAME_VIA = "via";
    public static final String SELECT_MORE = "selectMore";
    public static final String USER_DOMAIN = "domain";
    public static final String USER_ID = "userId";
    public static final String VALUE_AUTOUPLOAD_ITEM = "autouploadItem";
    public static final String VALUE_AUTOUPLOAD_WIDGET_SETUP_SELECT_FOLDER = "autouploadWidgetSetupSelectFolder";
    public static final String VALUE_AUTO_FOLDER_UPDATE_DIALOG_DISABLE_CONFIRMATION = "dialogDisableConfirmation";
    public static final String VALUE_BOOKMARKS = "bookmarks";
    public static final String VALUE_BOOKMARKS_ITEM = "bookmarksItem";
    public static final String VALUE_BOOKMARKS_SELECTION = "bookmarksSelection";
    public static final String VALUE_BOTTOM_BAR = "bottomBar";
    public static final String VALUE_CHECKMARK = "checkmark";
    public static final String VALUE_CLICK = "click";
    public static final String VALUE_CREATE = "create";
    public static final String VALUE_DEVICE_STORAGE = "deviceStorage";
    public static final String VALUE_DIALOG_INCREASE_STORAGE = "dialogIncreaseStorage";
    public static final String VALUE_DIALOG_NETWORK_WARNING = "dialogNetworkWarning";
    public static final String VALUE_DOC_PROVIDER = "docProvider";
    public static final String VALUE_DOMAIN_BASED = "domainBased";
    public static final String VALUE_EMAIL_BASED = "emailBased";
    public static final String VALUE_EXISTING = "existing";
    public static final String VALUE_FILES = "files";
    public static final String VALUE_FILES_ITEM = "filesItem";
    public static final String VALUE_FILES_SELECTION = "filesSelection";
    public static final String VALUE_FOLDER = "folder";
    public static final String VALUE_FOLDERS = "folders";
    public static final String VALUE_LOGIN_VIEW = "loginView";
    public static final String VALUE_MASTER_VIEW = "masterView";
    public static final String VALUE_MIXED = "mixed";
    public static final String VALUE_NETWORK = "network";
    public static final String VALUE_NOTIFICATION_ACTION = "notificationAction";
    public static final String VALUE_OFFLINE = "offline";
    public static final String VALUE_OFFLINE_ITEM = "offlineItem";
    public static final String VALUE_OFFLINE_PURGE_CONFIRMATION_DIALOG = "offlinePurgeConfirmationDialog";
    public static final String VALUE_OFFLINE_SELECTION = "offlineSelection";
    public static final String VALUE_PREVIEW = "preview";
    public static final String VALUE_PREVIEW_ITEM = "previewItem";
    /**
     * Public head of the recents value; getValueRecentsMore builds the longer form by appending
     * the two private segments below.
     */
    public static final String VALUE_RECENTS_MORE = "recents @ more";
    /**
     * These segments carry their own spaces and @ separators, so they join directly onto the
     * preceding text.
     */
    private static final String VALUE_RECENTS_POSITION = " @ position ";
    private static final String VALUE_RECENTS_TIMEFRAME = " @ timeframe ";
    public static final String VALUE_SEARCH = "search";
    public static final String VALUE_SEARCH_ITEM = "searchItem";
    public static final String VALUE_SEARCH_SELECTION = "searchSelection";
    public static final String VALUE_SELECT_ALL = "selectAll";
    public static final String VALUE_SELECT_MODE = "selectMode";
    public static final String VALUE_SHORTCUT_ITEM = "shortcutItem";
    public static final String VALUE_TEXT_PREVIEW = "textPreview";
    public static final String VALUE_THIRD_PARTY = "thirdParty";
    public static final String VALUE_UPFOLDER = "upfolder";
    public static final String VALUE_UPFOLDER_SELECTION = "upfolderSelection";
    public static final String VALUE_USER_STORAGE = "userStorage";
    public static final String VALUE_VERSIONS_ITEM = "versionsItem";
    private String name;
    private Object value;

    public EventLogArgument(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * For position 3 and timeframe "week" this gives "recents @ more @ position 3 @ timeframe
     * week", and a null timeframe appears as the text null. The first part repeats
     * VALUE_RECENTS_MORE and VALUE_RECENTS_POSITION inline, so editing those constants does not
     * change this output.
     */
    public static String getValueRecentsMore(int position, String timeframe) {
        return "recents @ more @ position " + position + VALUE_RECENTS_TIMEFRAME + timeframe;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setters change the argument in place; a CfsEvent holds the same objects the builder was
     * given, so a change made after build still shows in the logged event.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Produces text like EventLogArgument{name='size', value=2048}, with the value rendered by its
     * own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventLogArgument{name='");
        sb.append(this.name);
        sb.append("', value=");
        return sb.append(this.value).append('}').toString();
    }
}
