package app.sync.state

/**
 * Event asking the sync job to resume
 */
public class ResumeSyncEvent
