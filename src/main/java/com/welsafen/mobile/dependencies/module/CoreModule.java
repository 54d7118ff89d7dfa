/*
 * Binds the core objects shared across features: the application Context, Resources, the default
 * EventBus, entitlement restrictions, user-preference access, event loggers and the session token
 * provider. The Context stored at construction feeds most other methods. user(...) derives the
 * User2 from whatever UserPrefsFacade the graph supplies.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import android.content.res.Resources;

import com.welsafen.analytics.events.legacy.ErrorEventLogger;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.helpers.EntitlementRestrictions;

import org.greenrobot.eventbus.EventBus;

import app.terms.model.UserPrefsFacade;
import app.tokens.SessionTokenProvider;
import com.welsafen.user.User2;
import dagger.Module;

@Module
public final class CoreModule {

    private final Context context;

    public CoreModule(Context context) {
        // Stores getApplicationContext() rather than the object passed in, so an Activity given
        // here is not retained by the module.
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    public Resources resources(Context context) {
        return context.getResources();
    }

    public EventBus eventBus() {
        // Returns the process-wide default EventBus, so subscribers registered anywhere see the
        // events posted through this binding.
        return EventBus.getDefault();
    }

    public EntitlementRestrictions restrictionsProvider(Context context) {
        return new EntitlementRestrictions(context);
    }

    /**
     * @deprecated to obtain an instance of {@link User2}, inject it directly or use {@link UserPrefsFacade} for other user preferences.
     */
    @Deprecated
    public UserPrefsFacade userInfo(Context context) {
        return new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
    }

    public LegacyUserProvider userInfoFactory(Context context) {
        return new LegacyUserProvider(context);
    }

    public ErrorEventLogger eventsLoggerError() {
        return new ErrorEventLogger();
    }


    public LegacyEventsLogger eventsLogger(Context context) {
        return new LegacyEventsLogger(context);
    }

    public SessionUserProvider userSettingsProvider(Context context) {
        return new SessionUserProvider(context);
    }

    public SessionTokenProvider accessTokenProvider(Context context, UserPrefsFacade userInfo) {
        return new SessionTokenProvider(context);
    }

    /**
     * Reads the user from the injected facade each time this method runs.
     */
    public User2 user(UserPrefsFacade userPrefsFacade) {
        return userPrefsFacade.getUser();
    }
}
