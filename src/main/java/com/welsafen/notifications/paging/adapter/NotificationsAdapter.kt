/*
 * Shows paged notification decorators in a RecyclerView. It picks one of four view holders from
 * the notification subtype and passes the event listener to each one. A row is fully bound when no
 * payloads arrive, or only has a UiState payload reapplied when they do. UI and read state are
 * written into the decorators returned by items(), and the changed rows are then notified so they
 * redraw.
 */
package com.welsafen.notifications.paging.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.notifications.paging.NotificationItems
import com.welsafen.notifications.paging.adapter.viewholder.CommentNotificationViewHolder
import com.welsafen.notifications.paging.adapter.viewholder.DescriptionNotificationViewHolder
import com.welsafen.notifications.paging.adapter.viewholder.LinkNotificationViewHolder
import com.welsafen.notifications.paging.adapter.viewholder.MoveCopyNotificationViewHolder
import com.welsafen.notifications.paging.adapter.viewholder.NotificationViewHolder
import com.welsafen.notifications.toNotificationDecorator
import com.welsafen.uicomponents.views.CollapsableNotification
import com.welsafen.notifications.databinding.BasicNotificationBinding
import com.welsafen.notifications.databinding.CommentNotificationBinding
import com.welsafen.notifications.databinding.LinkNotificationBinding
import app.notifications4.Notification2
import app.notification.NotificationState

internal class NotificationsAdapter(
    private val notificationEvent: NotificationEventListener,
) : PagingDataAdapter<NotificationDecorator, NotificationViewHolder<out Notification2>>(
    diffCallback = diffCallback,
), NotificationItems {

    companion object {
        /**
         * Rows match by notification id, while contents compare whole decorators, uiState
         * included, so a changed uiState counts as a content change.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<NotificationDecorator>() {
            override fun areContentsTheSame(
                oldItem: NotificationDecorator,
                newItem: NotificationDecorator,
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: NotificationDecorator,
                newItem: NotificationDecorator,
            ): Boolean = oldItem.notification.id == newItem.notification.id
        }
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder<out Notification2>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payloads the row is fully rebound. Otherwise the elvis branch runs, because let
        // returns Unit and takeIf yields null only for a non-empty list.
        payloads.takeIf { it.isEmpty() }
            ?.let {
                onBindViewHolder(holder, position)
            } ?: onBindPayloads(holder, position, payloads)

    }

    override fun onBindViewHolder(holder: NotificationViewHolder<out Notification2>, position: Int) {
        getItem(position)?.let { decorator ->
            holder.bind(item = decorator) { newUiState ->
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    items()[currentPosition].uiState = newUiState
                    // Passing the UiState as payload sends the rebind through onBindPayloads. For
                    // example, a change on row 3 stores the state in item 3, and only that row's
                    // bindUiState runs.
                    notifyItemChanged(currentPosition, newUiState)
                }
            }
        }
    }

    private fun onBindPayloads(
        holder: NotificationViewHolder<out Notification2>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payloads other than UiState are ignored, and batched states are applied in order, so the
        // last one wins.
        payloads.forEach { payload ->
            when (payload) {
                is CollapsableNotification.UiState -> {
                    getItem(position)?.let { item ->
                        holder.bindUiState(payload, item)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item yields a null notification, which toViewType rejects by throwing.
        return getItem(position)?.notification.toViewType().type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder<out Notification2> {
        val inflater = LayoutInflater.from(parent.context)

        // The when covers every enum value, so it needs no else branch.
        return when (NotificationViewType.invoke(viewType)) {
            NotificationViewType.COMMENT -> {
                CommentNotificationViewHolder(
                    binding = CommentNotificationBinding.inflate(inflater, parent, false),
                    notificationEvent = notificationEvent,
                )
            }

            NotificationViewType.GENERAL -> {
                DescriptionNotificationViewHolder(
                    binding = BasicNotificationBinding.inflate(inflater, parent, false),
                    notificationEvent = notificationEvent,
                )
            }

            NotificationViewType.MOVE_COPY -> {
                MoveCopyNotificationViewHolder(
                    binding = BasicNotificationBinding.inflate(inflater, parent, false),
                    notificationEvent = notificationEvent,
                )
            }

            NotificationViewType.SECURE_AND_GOVERN -> {
                LinkNotificationViewHolder(
                    binding = LinkNotificationBinding.inflate(inflater, parent, false),
                    notificationEvent = notificationEvent,
                )
            }
        }
    }

    override fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun items(): List<NotificationDecorator> {
        // Returns only the loaded items of the current snapshot, with placeholders left out.
        return snapshot().items
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshNotificationsUi(context: Context) {
        // Each decorator is rebuilt from its notification using the context and the whole list.
        // Its uiState, with the first property set to false, replaces the uiState of the loaded
        // item with the same id.
        val freshNotifications = items().map { it.notification.toNotificationDecorator(context, items()) }
        freshNotifications.forEach { fresh ->
            val existed = findItem(fresh.notification.id)
            existed?.uiState = fresh.uiState.copy(false)
        }
        // Every row redraws, since any of them may have a new uiState.
        notifyDataSetChanged()
    }

    fun updateNotification(notificationId: Long, state: NotificationState) {
        // An id that is not among the loaded items is ignored.
        findItem(notificationId)?.let { target ->
            val index = items().indexOf(target)
            updateState(target, state)
            // Only this row is notified, so it is fully rebound with the new state.
            notifyItemChanged(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateNotifications(state: NotificationState) {
        // map is used only to run updateState on every loaded item, and its result is discarded.
        items().map { updateState(it, state) }
        notifyDataSetChanged()
    }
}
