/*
 * Tracks cloud file commands in three in-memory lists: scheduled, done and failed, all matched by
 * generatedId. schedule adds a command unless one with the same id is already scheduled, and drops
 * any earlier failure entry for it. onJobFinished or cancel then takes it out of scheduled.
 * Whenever scheduled becomes empty, done is cleared, so done holds only the commands finished
 * since scheduled was last empty. The getters return the lists themselves, so callers can change
 * them.
 */
package com.welsafen.scheduler.utils

import com.welsafen.mobile.notifications.pushmanager.SyncPushManager
import com.welsafen.mobile.removeConditionally
import com.welsafen.scheduler.logBackgroundSyncMessage
import com.welsafen.scheduler.autoupload.AutouploadCommand
import com.welsafen.scheduler.base.CloudFileCommand
import com.welsafen.scheduler.base.CommandIdentity

class CommandScheduler(private val syncPushManager: SyncPushManager) {

    private var networkFailed = false

    private val scheduled = mutableListOf<CloudFileCommand>()

    private val done = mutableListOf<CloudFileCommand>()

    private var failed = mutableListOf<FailedCommand>()


    fun isNetworkFailed(): Boolean = networkFailed
    fun getScheduledCommands() = scheduled
    fun getDoneCommands(): MutableList<CloudFileCommand> = done
    fun getFailedCommands(): MutableList<FailedCommand> = failed


    private fun getJobId(identity: CommandIdentity):Int = identity.generatedId()

    /**
     * This runs after every removal. When the last scheduled command goes, the done list is
     * emptied, so done never outlives the batch it belongs to.
     */
    private fun postAllFileItemsProcessedWhenDone() {
        if (scheduled.isEmpty()) {
            logBackgroundSyncMessage { "post all file items processed" }
            done.clear()
        }
    }

    private fun removeFromFailed(command: CloudFileCommand) {
        val commandId = command.generatedId()
        failed.removeConditionally { it.command.generatedId() == commandId }
    }

    private fun removeFromScheduled(jobId: Int) {
        scheduled.removeConditionally { it.generatedId() == jobId}
    }

    fun <C : CloudFileCommand> cancel(command: C) {
        removeFromScheduled(getJobId(command))
        postAllFileItemsProcessedWhenDone()
    }

    /**
     * Failed entries are kept here, unlike scheduled and done.
     */
    fun cancelAll() {
        scheduled.clear()
        done.clear()
        networkFailed = false
    }

    /**
     * A command found by id moves to done, unless it is an AutouploadCommand. An id that matches
     * nothing still runs the empty check.
     */
    fun onJobFinished(jobId: Int) {
        scheduled.firstOrNull { it.generatedId() == jobId }?.let {
            scheduled.remove(it)
            if ( it !is AutouploadCommand) {
                done.add(it)
            }
        }
        postAllFileItemsProcessedWhenDone()
    }

    /**
     * Returns false and changes nothing if a command with the same id is already scheduled.
     * Otherwise the command is queued and any failure stored for that id is removed.
     */
    fun schedule(command: CloudFileCommand): Boolean {
        var canSchedule = true
        scheduled.forEach { if (it.generatedId() == command.generatedId()) canSchedule = false }
        if (canSchedule) {
            scheduled.add(command)
            removeFromFailed(command)
        }
        return canSchedule
    }

}
