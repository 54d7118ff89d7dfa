package logtrees

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import timber.log.Timber

/**
 * Written for the start path: no declaration of this class was in the sources. A debuggable build
 * logs everything with Timber's DebugTree; any other build passes on warnings and errors only.
 */
object LogTreeFactory {
    @JvmStatic
    fun create(context: Context): LogTree {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        return LogTree(if (debuggable) Timber.DebugTree() else ReleaseTree())
    }

    class LogTree(private val tree: Timber.Tree) {
        fun plant() = Timber.plant(tree)
    }

    private class ReleaseTree : Timber.Tree() {
        override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: "Welsafen", message)
        }
    }
}
