/*
 * Singleton CreateUploadEvent carrying no choices, matched by identity or an is-check.
 */
package ai.options

object NoOption : CreateUploadEvent
