/*
 * Dagger factory for CyclicAutouploadRefresh. get() obtains a refresher from the module and throws
 * if the result is null.
 */
package app.autoupload.di2;

import com.welsafen.autoupload.widget.CyclicAutouploadRefresh;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProvideCyclicAutouploadRefresherFactory implements Factory<CyclicAutouploadRefresh> {
    private final AutouploadModule module;

    public ProvideCyclicAutouploadRefresherFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public CyclicAutouploadRefresh get() {
        return provideCyclicAutouploadRefresher(this.module);
    }

    public static ProvideCyclicAutouploadRefresherFactory create(AutouploadModule module) {
        return new ProvideCyclicAutouploadRefresherFactory(module);
    }

    /**
     * A new refresher is built on each call, but every refresher from the same module wraps that
     * module's single AutoUploadSyncHelper, so they act on shared sync state.
     */
    public static CyclicAutouploadRefresh provideCyclicAutouploadRefresher(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCyclicAutouploadRefresher());
    }
}
