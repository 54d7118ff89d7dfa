/*
 * Dagger factory for the DialogForgotPasswordFinder supplied by LoginUiModule. get() takes a
 * FragmentManager from its provider and hands it to dialogForgotPasswordDiscovery. A null result
 * is turned into an exception by checkNotNullFromProvides.
 */
package com.welsafen.mobile.dependencies.module;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DialogForgotPasswordDiscoveryFactory implements Factory<DialogForgotPassword.DialogForgotPasswordFinder> {
    private final LoginUiModule module;

    private final Provider<FragmentManager> fragmentManagerProvider;

    public DialogForgotPasswordDiscoveryFactory(LoginUiModule module,
       Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static DialogForgotPasswordDiscoveryFactory create(LoginUiModule module,
       Provider<FragmentManager> fragmentManagerProvider) {
        return new DialogForgotPasswordDiscoveryFactory(module, fragmentManagerProvider);
    }

    /**
     * Lets callers that already hold a FragmentManager reach the module without going through a
     * provider.
     */
    public static DialogForgotPassword.DialogForgotPasswordFinder dialogForgotPasswordDiscovery(LoginUiModule instance,
        FragmentManager fragmentManager) {
        return Preconditions.checkNotNullFromProvides(instance.dialogForgotPasswordDiscovery(fragmentManager));
    }

    @Override
    public DialogForgotPassword.DialogForgotPasswordFinder get() {
        // The FragmentManager is fetched again on every call, so each finder is built around
        // whatever manager the provider returns at that moment.
        return dialogForgotPasswordDiscovery(module, fragmentManagerProvider.get());
    }
}
