/*
 * Backs a filterable dropdown with MentionItem rows, all drawn into one user-row layout. The
 * caller supplies the Filter and pushes new rows through setData. getView then binds each row,
 * reusing recycled views.
 */
package com.welsafen.comments.ui.addcomment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.binding3.ViewUserRowBinding
import app.resources7.StringResources
import app.text.empty
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import io.getstream.avatarview.coil.loadImage

class MentionsAdapter(private val filter: Filter) : BaseAdapter(), Filterable {

    /**
     * Item ids are just positions in this list.
     */
    private val items = mutableListOf<MentionItem>()
    override fun getCount(): Int {
        return items.count()
    }

    override fun getItem(position: Int): MentionItem? {
        return items.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Binding convertView reuses a recycled row instead of inflating a new one.
        val binding =
            convertView?.let { ViewUserRowBinding.bind(it) } ?: ViewUserRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        val item = getItem(position)

        // A null item from an out-of-range position matches no branch, so the view comes back as
        // it was last bound.
        when {
            // Marker rows hide the avatar, clear both user fields and show only a hint. Every
            // branch resets every field because a recycled row keeps the previous row's text.
            item == MentionItem.NoResultsItem -> {
                binding.avatarView.gone()
                binding.textUserEmail.text = String.empty()

                binding.textUserName.text = String.empty()
                binding.textHint.setText(StringResources.no_results_comments_mention)
            }

            item == MentionItem.PromptItem    -> {
                binding.avatarView.gone()
                binding.textUserEmail.text = String.empty()

                binding.textUserName.text = String.empty()
                binding.textHint.setText(StringResources.mention_prompt)
            }

            item == MentionItem.NoNetworkItem -> {
                binding.avatarView.gone()

                binding.textUserEmail.text = String.empty()
                binding.textUserName.text = String.empty()
                binding.textHint.setText(StringResources.no_network_connection)
            }

            item is MentionItem.UserItem      -> {
                binding.avatarView.show()
                // Clears initials left over from a recycled row before the image or the initials
                // are set.
                binding.avatarView.setAvatarInitials(null)
                val user = item.user

                val avatarUrl = user.avatarUrl

                // With an avatar URL the image is loaded; without one the user's initials are
                // shown instead.
                avatarUrl?.let { url ->
                    binding.avatarView.loadImage(url)
                }
                    ?: run {
                        binding.avatarView.setAvatarInitials((item.user.getInitials()))
                    }


                binding.textHint.text = String.empty()
                binding.textUserName.text = user.fullName
                // substringBefore keeps the whole userName when it contains no "@".
                binding.textUserEmail.text = parent.context.getString(
                    StringResources.strings_concanenation,
                    user.userName.substringBefore("@"),
                    " | " + user.email
                )

            }
        }

        return binding.root
    }

    /**
     * Returns the Filter given to the constructor; the adapter does no filtering of its own.
     */
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do so for the list to redraw.
     */
    fun setData(data: List<MentionItem>) {
        items.clear()
        items.addAll(data)
    }
}
