package com.welsafen.linkfiles.contract

/**
 * Contract to handle opening a link file.
 */
public interface OpenLinkFileHandler {
    /**
     * If file linking is enabled, will run [openIntent]
     */
    public fun onOpen(openIntent: () -> Unit)
}
