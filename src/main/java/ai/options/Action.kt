package ai.options

/**
 * An action event of the create/upload sheet; ContentAction, ViewAction and ResultAction implement it.
 */
interface Action
