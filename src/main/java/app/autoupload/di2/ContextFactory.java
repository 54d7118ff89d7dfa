/*
 * Dagger factory that exposes the Context stored in an AutouploadModule. get() returns that
 * context and throws if the module holds null.
 */
package app.autoupload.di2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ContextFactory implements Factory<Context> {
    private final AutouploadModule module;

    public ContextFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return context(this.module);
    }

    public static ContextFactory create(AutouploadModule module) {
        return new ContextFactory(module);
    }

    /**
     * The returned context is the one passed to the module's constructor, unchanged.
     */
    public static Context context(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.context());
    }
}
