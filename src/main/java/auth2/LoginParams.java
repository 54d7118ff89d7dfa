package auth2;

import android.net.Uri;

/**
 * Represents various kinds of parameters to the login operation.
 */
public abstract class LoginParams {

    /**
     * Private, so only the nested classes below can extend this, which keeps the set of parameter
     * kinds closed.
     */
    private LoginParams(String domain, String userName, Uri rawData) {
        this.domain = domain;
        this.username = userName;
        this.rawData = rawData;
    }

    /**
     * Returns whether this parameter requires logging in.
     */
    public boolean requiresLogin() {
        // Every kind needs a login unless it overrides this; only SignatureRequest does.
        return true;
    }

    /** Domain, if any. null otherwise. */
    public final String domain;
    /** Username, if any. null otherwise. */
    public final String username;
    /** Raw incoming data, if any. null otherwise. */
    public final Uri rawData;

    /**
     * Represents a signature request; login is only required when no user token is given.
     */
    public static final class SignatureRequest extends LoginParams {
        public final String signatureId;
        public final boolean completed;

        public final String userToken;

        public SignatureRequest(String id, boolean completed, String domain, String userToken, Uri rawData) {
            // A signature request never carries a username, so username is always null here.
            super(domain, null, rawData);
            this.signatureId = id;
            this.completed = completed;
            this.userToken = userToken;
        }

        @Override
        public boolean requiresLogin() {
            // A supplied user token stands in for logging in; without one the user must log in.
            return userToken == null;
        }
    }

    /**
     * Represents a path deep link.
     */
    public static final class PathDeepLink extends LoginParams {
        public final String deepLinkingPath;

        public PathDeepLink(String domain, String userName, Uri rawData, String deepLinkingPath) {
            super(domain, userName, rawData);
            this.deepLinkingPath = deepLinkingPath;
        }
    }

    /**
     * Represents a deep link to a file or folder by id.
     */
    public static class DeepLink extends LoginParams {
        public final String deepLinkingId;
        public final boolean deepLinkingIsFolder;

        public DeepLink(String domain, String userName, Uri rawData, String deepLinkingId, boolean deepLinkingIsFolder) {
            super(domain, userName, rawData);
            this.deepLinkingId = deepLinkingId;
            this.deepLinkingIsFolder = deepLinkingIsFolder;
        }
    }

    /**
     * Used for opening a workflow attachment.
     */
    public static final class WorkflowDeepLink extends DeepLink {
        public final String workflowId;
        public final String taskId;

        public WorkflowDeepLink(String domain, String userName, Uri rawData, String deepLinkingId, boolean deepLinkingIsFolder, String workflowId, String taskId) {
            super(domain, userName, rawData, deepLinkingId, deepLinkingIsFolder);
            this.workflowId = workflowId;
            this.taskId = taskId;
        }
    }

    /**
     * Used for opening a folder url.
     */
    public static final class FolderDeepLink extends DeepLink {
        /**
         * The folder flag is stored as passed in, not forced to true.
         */
        public FolderDeepLink(String domain, String userName, Uri rawData, String deepLinkingId, boolean deepLinkingIsFolder) {
            super(domain, userName, rawData, deepLinkingId, deepLinkingIsFolder);
        }
    }

    /**
     * Used for opening a file by id url.
     */
    public static final class FileDeepLink extends DeepLink {
        public FileDeepLink(String domain, String username, Uri rawData, String deepLinkingId, boolean deepLinkingIsFolder) {
            super(domain, username, rawData, deepLinkingId, deepLinkingIsFolder);
        }
    }
}
