package events;

/**
 * The time an auto-updated folder was last compared with the server.
 */
public final class FolderTimestampEvent {
    public final String folderPath;
    public final long timestamp;

    public FolderTimestampEvent(String folderPath, long timestamp) {
        this.folderPath = folderPath;
        this.timestamp = timestamp;
    }
}
