/*
 * Writes a smart folder result through its DAO in the background, off the caller's thread.
 */
package com.welsafen.legacy

import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.seltaria.ui.activity.SmartFolderResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmartFolder {

    companion object Helper {
        @JvmStatic
        fun save(scope: CoroutineScope, dao: SmartFolderDao, item: SmartFolderResultData): Job {
            // Returns at once; join the Job to wait for the write to finish.
            return scope.launch(Dispatchers.IO) {
                dao.createOrUpdate(item)
            }
        }
    }
}
