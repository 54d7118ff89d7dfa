package events;

/**
 * Posted when auto update is switched off for one folder, or for all folders at once.
 */
public final class FolderAutoUpdateEvent {
    public final String disabledFolderPath;
    public final boolean allDisabled;

    public FolderAutoUpdateEvent(String disabledFolderPath) {
        this(disabledFolderPath, false);
    }

    private FolderAutoUpdateEvent(String disabledFolderPath, boolean allDisabled) {
        this.disabledFolderPath = disabledFolderPath;
        this.allDisabled = allDisabled;
    }

    public static FolderAutoUpdateEvent allDisabled() {
        return new FolderAutoUpdateEvent(null, true);
    }
}
