/*
 * Shows an account row in the side navigation along with its sync progress, using two layouts
 * chosen by adapter type. MENU rows keep the mail, domain and sync-text views null, so their
 * progress message is reached through a long-press tooltip. OTHER_ACCOUNTS rows show the email,
 * the domain name and an inline coloured sync message. bindViewHolder sets the click callback and
 * the user data, then calls bindProgress, which callers can also invoke on its own to refresh only
 * the progress.
 */
package app.sidenav.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import account.SyncProgress
import account.SyncType
import androidx.core.content.ContextCompat as ColorResources
import com.welsafen.mobile.R
import com.welsafen.mobile.sidenav.UserInfoData
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingAdapter.AdapterType
import com.welsafen.mobile.sidenav.domainswitching.ProfilePicSyncView
import com.github.florent37.viewtooltip.ViewTooltip

/**
 * avatar defaults to the profile_pic_sync_view found in the inflated view, so both layouts are
 * expected to contain that id.
 */
class SidenavAccountViewHolder(private val view: View, adapterType: AdapterType, private val avatar: ProfilePicSyncView = view.findViewById(R.id.profile_pic_sync_view)) : RecyclerView.ViewHolder(view) {

    /**
     * These three views are null for MENU rows; for OTHER_ACCOUNTS rows, init looks them up in the
     * layout.
     */
    private val mail: TextView?
    private val domainName: TextView?
    private val syncText: TextView?

    companion object {
        private fun onUserClick(callback: (UserInfoData) -> Unit, userInfoData: UserInfoData, view: View?) {
            callback(userInfoData)
        }

        fun createViewHolder(parent: ViewGroup, adapterType: AdapterType): SidenavAccountViewHolder {
            return when (adapterType) {
                AdapterType.MENU ->
                    SidenavAccountViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.row_logged_user, parent, false),
                        adapterType
                    )
                AdapterType.OTHER_ACCOUNTS ->
                    SidenavAccountViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.row_logged_user_other_accounts, parent, false), adapterType
                    )
            }
        }

        // Shows the progress message in a tooltip above the whole row and returns true, so the
        // long click counts as handled.
        private fun showProgressTooltip(holder: SidenavAccountViewHolder, progress: SyncProgress, view: View?): Boolean {
            ViewTooltip.on(holder.view)
                .clickToHide(true)
                .corner(30)
                .color(ColorResources.getColor(holder.view.context, R.color.file_sync_tooltip))
                .position(ViewTooltip.Position.TOP)
                .text(progress.message)
                .withShadow(false)
                .show()
            return true
        }
    }

    init {
        when (adapterType) {
            AdapterType.MENU -> {
                this.mail = null
                this.domainName = null
                this.syncText = null
            }
            AdapterType.OTHER_ACCOUNTS -> {
                this.mail = view.findViewById(R.id.mail)
                this.domainName = view.findViewById(R.id.domain_name)
                this.syncText = view.findViewById(R.id.sync_text)
            }
        }
    }

    /**
     * Clears every progress display: the inline text if present, the avatar indicator, and the
     * tooltip long-press listener.
     */
    private fun hideProgress() {
        syncText?.visibility = View.GONE
        avatar.hideProgress()
        view.setOnLongClickListener(null)
    }

    fun bindProgress(progress: SyncProgress?) {
        if (progress != null) {
            avatar.bindProgress(progress)
            if (syncText != null) {
                syncText.visibility = View.VISIBLE
                syncText.text = progress.message
                val context = syncText.context
                // ERROR progress is drawn in the error colour; every other sync type uses the sync
                // colour.
                if (progress.syncType == SyncType.ERROR) {
                    syncText.setTextColor(context.getColor(R.color.text_color_error))
                } else {
                    syncText.setTextColor(context.getColor(R.color.text_color_sync))
                }
            }
            // Without inline sync text, as in MENU rows, the message can only be seen by
            // long-pressing the row.
            if (syncText == null) {
                view.setOnLongClickListener(View.OnLongClickListener { view: View? ->
                    showProgressTooltip(this, progress, view)
                })
            }
        } else {
            // Null progress clears any state left over from an earlier binding of this reused
            // holder.
            hideProgress()
        }
    }

    fun bindViewHolder(userInfoData: UserInfoData, callback: (UserInfoData) -> Unit) {
        view.setOnClickListener(View.OnClickListener { view: View? ->
            onUserClick(callback, userInfoData, view)
        })
        avatar.bindUser(userInfoData)
        mail?.text = userInfoData.email
        domainName?.text = userInfoData.decodedDomainDisplayName()
        // Runs last so the row reflects userInfoData.progress, and clears the progress display
        // when it is null.
        bindProgress(userInfoData.progress)
    }
}
