package com.welsafen.scheduler.utils

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.os.BaseBundle
import android.os.PersistableBundle
import com.welsafen.scheduler.base.CommandBase
import com.welsafen.scheduler.base.CommandIdentity

/** Commands are saved as parameters, they can be used to pass more data when needed, if json is provided */
inline fun <reified C : CommandIdentity> JobParameters.getCommand():C = CommandJson.fromJson(extras.getString(CommandJson.TAG_PARAMETER))


/**
 * Only CommandBase fields are read. Returns null when no parameter is stored.
 */
fun JobInfo.getCommandType():CommandBase? = extras.getString(CommandJson.TAG_PARAMETER)?.let {
    CommandJson.gson.fromJson<CommandBase>(it, CommandBase::class.java)
}




inline fun <reified C> PersistableBundle.getObjectFromJson(extrasKey: String): C = CommandJson.fromJson(getString(extrasKey))

/**
 * Read it back with getObjectFromJson and the same key.
 */
fun PersistableBundle.putJsonExtra(extrasKey:String, value:Any) = putString(extrasKey,CommandJson.asParameter(value))
