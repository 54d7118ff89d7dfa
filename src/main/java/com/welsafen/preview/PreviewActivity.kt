/*
 * Opens a screen that only inflates the activity_preview layout. The companion gives Java-callable
 * entry points for starting it from a fragment or an activity, and both send the same explicit
 * intent.
 */
package com.welsafen.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsafen.mobile.R

class PreviewActivity : AppCompatActivity() {

    companion object Util {

        private fun buildIntent(context: Context) = Intent(context, PreviewActivity::class.java)

        /**
         * Returns null and starts nothing when the fragment has no context, for example when it is
         * not attached.
         */
        @JvmStatic
        fun start(fragment: Fragment) =
            fragment.context?.let { context -> fragment.startActivity(buildIntent(context)) }

        @JvmStatic
        fun start(activity: FragmentActivity) {
            activity.startActivity(buildIntent(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
    }
}
