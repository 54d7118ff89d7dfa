package user

import androidx.core.text.HtmlCompat

class HtmlDomainDecoder {

    /**
     * Legacy mode decodes entities such as &amp; to plain characters; toString drops any markup
     * spans.
     */
    fun decodedDomainDisplayName(displayName: String) = HtmlCompat.fromHtml(displayName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

}
