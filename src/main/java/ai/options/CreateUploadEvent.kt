package ai.options

/**
 * What the create/upload menu offers next: the create and upload options, the template options,
 * or nothing. Sent on ActionEventBus.
 */
sealed interface CreateUploadEvent
