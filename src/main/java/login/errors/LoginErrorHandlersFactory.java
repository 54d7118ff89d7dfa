/*
 * Builds LoginErrorHandlers for dependency injection: an instance holds one Provider per
 * constructor argument, and get() pulls a value from each and hands them to newInstance, which
 * calls the LoginErrorHandlers constructor. The static create() builds the factory itself from
 * providers, while newInstance() builds handlers straight from values that are already resolved.
 * No state is kept beyond the nine providers, and nothing is cached between calls.
 */
package login.errors;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import app.errors3.DialogFactory;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.LoginFragmentFactory;
import com.welsafen.mobile.login.ui.LoginFlowFinder;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * <p>
 * Factory class for {@link LoginErrorHandlers}
 **/
@DaggerGenerated
public final class LoginErrorHandlersFactory implements Factory<LoginErrorHandlers> {
    /**
     * Each field holds one provider for one LoginErrorHandlers constructor argument, in that
     * argument's order; providers are stored as given and first called in get(), so nothing is
     * resolved while the factory is built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<FragmentManager> fragmentManagerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<DialogFactory> dialogFactoryProvider;

    private final Provider<TFAStarterFragment> tfaStarterProvider;

    private final Provider<LoginFlowFinder> currentLoginComponentProvider;

    private final Provider<DeepLinkResolver> deeplinkProvider;

    private final Provider<LoginFragmentFactory> loginFragmentsFactoryProvider;

    /**
     * Supplies the Activity that ends up in ActivityErrorHandler, while the separate Context
     * provider feeds WorkgroupDisabledHandler.
     */
    private final Provider<Activity> activityProvider;

    public LoginErrorHandlersFactory(Provider<Context> contextProvider,
                                     Provider<FragmentManager> fragmentManagerProvider,
                                     Provider<Resources> resourcesProvider,
                                     Provider<DialogFactory> dialogFactoryProvider,
                                     Provider<TFAStarterFragment> tfaStarterProvider,
                                     Provider<LoginFlowFinder> currentLoginComponentProvider,
                                     Provider<DeepLinkResolver> deeplinkProvider,
                                     Provider<LoginFragmentFactory> loginFragmentsFactoryProvider,
                                     Provider<Activity> activityProvider) {
        this.contextProvider = contextProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.tfaStarterProvider = tfaStarterProvider;
        this.currentLoginComponentProvider = currentLoginComponentProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.loginFragmentsFactoryProvider = loginFragmentsFactoryProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public LoginErrorHandlers get() {
        // Every call asks all nine providers again and builds a new LoginErrorHandlers, so whether
        // collaborators are shared between results depends on how each provider is bound.
        // Arguments go in constructor order; since an Activity is also a Context,
        // activityProvider.get() placed in the first slot would still compile, so keep this order
        // in step with the constructor.
        return newInstance(contextProvider.get(), fragmentManagerProvider.get(), resourcesProvider.get(), dialogFactoryProvider.get(), tfaStarterProvider.get(), currentLoginComponentProvider.get(), deeplinkProvider.get(), loginFragmentsFactoryProvider.get(), activityProvider.get());
    }

    public static LoginErrorHandlersFactory create(Provider<Context> contextProvider,
                                                   Provider<FragmentManager> fragmentManagerProvider,
                                                   Provider<Resources> resourcesProvider,
                                                   Provider<DialogFactory> dialogFactoryProvider,
                                                   Provider<TFAStarterFragment> tfaStarterProvider,
                                                   Provider<LoginFlowFinder> currentLoginComponentProvider,
                                                   Provider<DeepLinkResolver> deeplinkProvider,
                                                   Provider<LoginFragmentFactory> loginFragmentsFactoryProvider,
                                                   Provider<Activity> activityProvider) {
        // Only wraps the providers; none of them is called until get() runs.
        return new LoginErrorHandlersFactory(contextProvider, fragmentManagerProvider, resourcesProvider, dialogFactoryProvider, tfaStarterProvider, currentLoginComponentProvider, deeplinkProvider, loginFragmentsFactoryProvider, activityProvider);
    }

    public static LoginErrorHandlers newInstance(Context context,
                                                 FragmentManager fragmentManager,
                                                 Resources resources,
                                                 DialogFactory dialogFactory,
                                                 TFAStarterFragment tfaStarter,
                                                 LoginFlowFinder currentLoginComponentProvider,
                                                 DeepLinkResolver deeplinkProvider,
                                                 LoginFragmentFactory loginFragmentsFactory,
                                                 Activity activity) {
        // Builds handlers directly from resolved values with no providers involved, and is the
        // same step get() ends in.
        return new LoginErrorHandlers(context, fragmentManager, resources, dialogFactory, tfaStarter, currentLoginComponentProvider, deeplinkProvider, loginFragmentsFactory, activity);
    }
}
