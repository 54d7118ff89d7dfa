/*
 * Builds an intent for the notifications action service. Its action string combines the prefix,
 * the descriptor tag and the interaction type, and the parcelled descriptor and the interaction
 * type go in as extras.
 */
package com.welsafen.mobile.notifications;

import android.content.Context;
import android.content.Intent;

import com.welsafen.mobile.notifications.android.NotificationsActionService;

import controller.ToStringHelper;
import org.parceler.Parcels;

public final class NotificationIntentFactory {
    public static Intent create(String actionPrefix, NotificationDescriptor notificationDescriptor, Context context, String interactionType) {
        Intent intent = new Intent(context, NotificationsActionService.class);
        // Intents are compared partly by action, so including the tag and interaction type keeps
        // intents for different descriptors or interactions distinct.
        intent.setAction(ToStringHelper.prefix(actionPrefix, "_").append(notificationDescriptor.tag).append("_").append(interactionType).toString());
        intent.putExtra("NotificationDescriptor", Parcels.wrap(notificationDescriptor));
        intent.putExtra("INTERACTION_TYPE", interactionType);
        return intent;
    }
}
