package comments.di

/**
 * Interface to obtain the status of the Comments feature flags.
 */
interface CommentsFeatureFlags {

    /**
     * Decides whether the user search should be filtered with an email whitelist or not.
     */
    fun isUserSearchEmailWhitelistingEnabled(): Boolean
}
