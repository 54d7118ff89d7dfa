/*
 * Builds assignee display names and tests whether an assignee's id equals the uid held in user
 * preferences obtained from Koin's root scope.
 */
package app.workflow

import android.content.Context
import app.res.StringResources
import app.terms.model.UserPrefsFacade
import app.workflow2.Assignee
import org.koin.mp.KoinPlatformTools
import user.UserPresetRepository

/**
 * Null name parts are skipped, and the localized "you" word is appended only when isMe holds.
 */
fun Assignee.fullName(context: Context): String {
  return listOfNotNull(
    firstName,
    lastName,
    context.getString(StringResources.workflow_you).takeIf { isMe() }
  ).joinToString(" ")
}

fun Assignee.isMe(): Boolean {
  val preferences: UserPrefsFacade = KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get<UserPresetRepository>().get()
  return id == preferences.getUid(0L)
}
