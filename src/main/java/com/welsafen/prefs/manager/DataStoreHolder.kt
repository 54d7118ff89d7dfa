/*
 * Declares a holder type that adds no members of its own to EncryptedPrefsStore.
 */
package com.welsafen.prefs.manager

import com.welsafen.prefs.core.EncryptedPrefsStore

interface DataStoreHolder : EncryptedPrefsStore {

}
