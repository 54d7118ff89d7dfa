/*
 * Adapts the legacy user manager, looked up from ServiceLocator on every call, to
 * UserPresetRepository by wrapping a User2 in a UserPrefsFacade. The current user, the last user
 * or a user found by domain and name can be wrapped, and the nested UserInfo gives read-only
 * domain and username access, either live or from a fixed user.
 */
package com.welsafen.mobile.common.model;

import android.content.Context;

import app.terms.model.UserPrefsFacade;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.user.User2;
import user.UserPresetRepository;

@Deprecated
public final class LegacyUserProvider implements UserPresetRepository {
    private final Context context;

    public LegacyUserProvider(Context context) {
        this.context = context;
    }

    @Override
    public UserPrefsFacade get() {
        // When no user is current, callers get a facade built around null rather than a null
        // result, so they never need a null check on the return value.
        User2 user = ServiceLocator.getLegacyUserManager().current();
        if (user != null) {
            return new UserPrefsFacade(user);
        } else {
            return new UserPrefsFacade(null);
        }
    }

    public User2 getLastUser() {
        return ServiceLocator.getLegacyUserManager().last();
    }

    @Override
    public UserPrefsFacade getLastUserPreset() {
        User2 user = ServiceLocator.getLegacyUserManager().last();
        if (user != null) {
            return new UserPrefsFacade(user);
        } else {
            return new UserPrefsFacade(null);
        }
    }

    @Override
    public UserPrefsFacade get(String domain, String username) {
        // Whatever getBy returns, including null, is wrapped as is.
        return new UserPrefsFacade(ServiceLocator.getLegacyUserManager().getBy(domain, username));
    }

    @Deprecated
    public interface UserInfo {
        /**
         * Builds a new provider on each getter call, so the values follow whichever user is
         * current at call time, not when this object was made.
         */
        static UserInfo userInfo(Context context) {
            return new UserInfo() {
                @Override
                public String getDomain() {
                    return new LegacyUserProvider(context).get().getDomain(null);
                }

                @Override
                public String getUsername() {
                    return new LegacyUserProvider(context).get().getUsername(null);
                }
            };
        }

        /**
         * Captures the given user, so results never change; the username comes from getName().
         */
        static UserInfo userModel(User2 user) {
            return new UserInfo() {
                @Override
                public String getDomain() {
                    return user.getDomain();
                }

                @Override
                public String getUsername() {
                    return user.getName();
                }
            };
        }

        String getDomain();

        String getUsername();
    }
}
