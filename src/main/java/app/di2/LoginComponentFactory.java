/*
 * Lazily created, replaceable singleton that assembles a LoginComponent2 for a FragmentActivity
 * through the DaggerLoginComponent builder.
 */
package app.di2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.LoginUiModule;

public final class LoginComponentFactory {
    private static LoginComponentFactory instance;

    public static LoginComponentFactory getInstance() {
        if (instance == null) {
            instance = new LoginComponentFactory();
        }

        return instance;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance create a new one.
     */
    public static void setInstance(LoginComponentFactory instance) {
        LoginComponentFactory.instance = instance;
    }

    /**
     * Supplies the activity and its support fragment manager to LoginUiModule, and the activity as
     * context through contextModule.
     */
    public LoginComponent2 build(FragmentActivity activity) {
        return DaggerLoginComponent.builder()
                .loginActivityModule(new LoginUiModule(activity, activity.getSupportFragmentManager()))
                .contextModule(contextModule(activity))
                .build();
    }

    public CoreModule contextModule(Context context) {
        return new CoreModule(context);
    }
}
