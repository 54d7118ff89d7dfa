/*
 * Decides whether the AI assistant may be shown for an item and remembers the latest answer.
 * canShowAiAssistant requires two feature flags, a supported extension and existing extracted
 * content, then caches the result with its eid; isAiEnabled only reads that cache.
 */
package com.welsafen.aiassistant

import com.welsafen.aiassistantapi.AiAssistantApi
import com.welsafen.featureflag.DocumentsFlag
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager

class AiValidator(
    private val prefs: CurrentUserPrefsManager,
    private val aiAssistantApi: AiAssistantApi
) {
    // Result of the last check, keyed by the item's eid
    private var isAiEnabled: Pair<String, Boolean>? = null

    suspend fun canShowAiAssistant(eid: String?, itemExtension: String?): Boolean {
        if (eid == null) return false
        val previewGptChatWithFileFeatureEnabled = prefs.get(DocumentsFlag.PreviewGptChatWithFileFeatureEnabled)
        val documentAiFeatureEnabled = prefs.get(GeneralFlag.DocumentAiFeatureEnabled)
        val extensionSupport =
            previewGptChatWithFileFeatureEnabled && documentAiFeatureEnabled
        val extensionList = aiAssistantApi.getExtractableExtensionList().getOrNull()
        // Only the item's extension is lowercased, so "PDF" matches a "pdf" entry; a failed list
        // fetch gives false.
        val isExtensionSupported = extensionList?.contains(itemExtension?.lowercase()) ?: false
        val preCondition = extensionSupport && isExtensionSupported
        val hasDocumentAiEnabled = aiAssistantApi.hasDocumentAiEnabled(eid).getOrNull()
        val extractedContentExists = hasDocumentAiEnabled?.extractedContentExists ?: false
        val isValid = preCondition && extractedContentExists
        // Replaces any earlier entry, so only the last checked eid is remembered; a null eid
        // returns early and leaves it unchanged.
        isAiEnabled = eid to isValid
        return isValid
    }

    fun isAiEnabled(eId: String): Boolean {
        // No prior check, or a check for another eid, gives false rather than starting a new
        // check.
        if (isAiEnabled == null || isAiEnabled?.first != eId) return false
        return isAiEnabled?.second ?: false
    }
}
