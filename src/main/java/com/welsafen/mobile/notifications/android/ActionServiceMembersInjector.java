/*
 * Fills the actionHandler field of a NotificationsActionService from a Provider. injectMembers
 * asks the provider for a handler and hands it to the static injectActionHandler, which writes the
 * package-private field directly.
 */
package com.welsafen.mobile.notifications.android;

import com.welsafen.mobile.notifications.routing.NotificationActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class ActionServiceMembersInjector implements MembersInjector<NotificationsActionService> {
    private final Provider<NotificationActionHandler> actionHandlerProvider;

    public ActionServiceMembersInjector(
            Provider<NotificationActionHandler> actionHandlerProvider) {
        this.actionHandlerProvider = actionHandlerProvider;
    }

    public static MembersInjector<NotificationsActionService> create(
            Provider<NotificationActionHandler> actionHandlerProvider) {
        return new ActionServiceMembersInjector(actionHandlerProvider);
    }

    @Override
    public void injectMembers(NotificationsActionService instance) {
        // get() is called once per injection, so whether two instances share a handler depends on
        // how the provider is scoped.
        injectActionHandler(instance, actionHandlerProvider.get());
    }

    public static void injectActionHandler(NotificationsActionService instance,
            NotificationActionHandler actionHandler) {
        instance.actionHandler = actionHandler;
    }
}
