package app.sendrequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Request body holding the entry ids of a SendRequest under the "entryIds" key.
class EntryIdsPayload {
    @SerializedName("entryIds")
    @Expose
    var entryIds: List<String> = mutableListOf()
}
