package ai.options

/**
 * An options event of the create/upload sheet: CreateUploadOptions, TemplateOptions or NoOption.
 */
interface CreateUploadEvent
