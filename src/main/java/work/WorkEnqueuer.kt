/*
 * Contract for starting to enqueue work, given a Context and a firstLaunchCheck flag.
 */
package work

import android.content.Context

interface WorkEnqueuer {

  fun beginEnqueueingWork(context: Context, firstLaunchCheck: Boolean)
}
