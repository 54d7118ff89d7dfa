/*
 * Dagger factory for LegacyUserProvider. get() asks the module for a provider and throws if the
 * result is null.
 */
package app.autoupload.di2;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserInfoFactoryFactory implements Factory<LegacyUserProvider> {
    private final AutouploadModule module;

    public UserInfoFactoryFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public LegacyUserProvider get() {
        return userInfoFactory(this.module);
    }

    public static UserInfoFactoryFactory create(AutouploadModule module) {
        return new UserInfoFactoryFactory(module);
    }

    /**
     * The module builds a new provider from its stored context on each call, so instances are
     * never reused.
     */
    public static LegacyUserProvider userInfoFactory(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.userInfoFactory());
    }
}
