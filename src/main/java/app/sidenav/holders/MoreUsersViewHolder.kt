/*
 * Inflates and binds the row that shows a count of further users. createViewHolder inflates
 * row_more_users, and bindViewHolder sets the click listener and the formatted count text.
 */
package app.sidenav.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsafen.mobile.R

/**
 * View holder for the row that shows how many more users there are.
 */
class MoreUsersViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun createViewHolder(parent: ViewGroup): MoreUsersViewHolder {
            return MoreUsersViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_more_users, parent, false)
            )
        }
    }

    fun bindViewHolder(count: Int, onClickListener: View.OnClickListener) {
        val context = view.context
        view.setOnClickListener(onClickListener)
        // Passes count as the format argument of more_users_count, so a count of 3 fills that
        // placeholder with 3. Rebinding replaces both the text and the listener.
        view.findViewById<TextView>(R.id.more_users).text = context.getString(R.string.more_users_count, count)
    }
}
