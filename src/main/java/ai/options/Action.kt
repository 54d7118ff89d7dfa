package ai.options

/**
 * An action picked in the create/upload menu, sent on ActionEventBus and turned into a MenuAction
 * by CreateUploadCore.
 */
interface Action
