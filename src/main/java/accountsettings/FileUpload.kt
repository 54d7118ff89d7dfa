/*
 * Reports large cloud file upload as enabled only when cloudLargeFileUploadType is exactly
 * "V4_PARTS_RANDOM".
 */
package accountsettings

internal fun Features.cloudLargeFileUploadEnabled(): Boolean =
    cloudLargeFileUploadType == "V4_PARTS_RANDOM"
