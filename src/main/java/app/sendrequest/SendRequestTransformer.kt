/*
 * Copies a SendRequest's entry ids into a new EntryIdsPayload, which serializes them under the
 * "entryIds" key.
 */
package app.sendrequest

import com.welsafen.mobile.send.SendRequest

/**
 * Class transforming SendRequest object to EntryIdsPayload object
 */
class SendRequestTransformer {
    fun transform(request: SendRequest): EntryIdsPayload {
        val sendRequestTransform = EntryIdsPayload()
        sendRequestTransform.entryIds = request.entryIds
        return sendRequestTransform
    }
}
