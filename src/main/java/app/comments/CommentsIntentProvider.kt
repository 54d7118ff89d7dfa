/*
 * Declares how to build the Intent that shows an entry's comments.
 */
package app.comments

import android.content.Context
import android.content.Intent

interface CommentsIntentProvider {
    fun getCommentsIntent(context: Context, userId: String, entryId: String, userWorkgroupId: String): Intent
}
