/*
 * Starts the app's main screen as a logged-in user, then tries to build every Koin definition and
 * every object the app's Dagger components provide, collecting each failure as text. Definitions
 * are gathered from the instance registry, deduplicated, and resolved in the root scope or in a
 * fresh scope made for their own qualifier. Failures whose root cause is a missing or wrong
 * parameter are passed over. Each failure is recorded as a line of text, and one final equality
 * check against an empty list reports all of them together.
 */
package com.welsafen.mobile.koin;

import static org.junit.Assert.assertEquals;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import com.welsafen.seltaria.provider.LocationKtKt;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.error.NoParameterFoundException;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Once the program started, every definition of the Koin modules WelsafenAppObj loads can be built,
 * and so can every object its Dagger components provide.
 * Definitions that take their caller's parameters get those the caller gives (or are passed over when they
 * ask for one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class KoinResolutionTest {

    /**
     * Keyed by the primary type's class name; getOrDefault below gives an empty array for any
     * other type.
     */
    private static final Map<String, Object[]> PARAMETERS = Map.of(
            "com.welsafen.seltaria.ui.filepicker.FilePickerViewModel", new Object[]{LocationKtKt.emptyPlaceDefinition()},
            "com.welsafen.account.ui.activity.AccountViewModel", new Object[]{new ArrayList<>()});

    /**
     * A single test, so one failing definition does not hide the rest; all failures show up in one
     * assertion message.
     */
    @Test
    public void everyDefinitionResolves() {
        // Setting up MainActivity after login runs startup, so the Koin modules are loaded before
        // the registry is read.
        Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        Koin koin = KoinJavaComponent.getKoin();
        // One definition can sit under several registry keys; the set keeps each once, in registry
        // order.
        Set<BeanDefinition<?>> definitions = new LinkedHashSet<>();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            definitions.add(factory.getBeanDefinition());
        }
        List<String> failed = new ArrayList<>();
        int n = 0;
        for (BeanDefinition<?> definition : definitions) {
            // For example, the first non-root definition gets scope "verify0" and the next
            // "verify1"; n grows only for non-root scopes, so ids never repeat.
            Scope scope = definition.getScopeQualifier().equals(ScopeRegistry.Companion.getRootScopeQualifier())
                    ? koin.getScopeRegistry().getRootScope()
                    : koin.getOrCreateScope("verify" + n++, definition.getScopeQualifier(), null);
            // The primary type's Java class name, the key into PARAMETERS.
            String type = JvmClassMappingKt.getJavaClass(definition.getPrimaryType()).getName();
            Object[] parameters = PARAMETERS.getOrDefault(type, new Object[0]);
            try {
                // The lambda supplies the parameters only when the definition asks for them; an
                // empty array gives a definition no parameters.
                scope.get(definition.getPrimaryType(), definition.getQualifier(), () -> ParametersHolderKt.parametersOf(parameters));
            } catch (Throwable e) {
                // Unwraps to the innermost cause, so errors wrapped by Koin or by construction are
                // classified by what really failed.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // A definition that asks for a parameter PARAMETERS does not supply is passed
                // over, not counted as failed.
                if (!(cause instanceof NoParameterFoundException || cause instanceof DefinitionParameterException)) {
                    failed.add(definition + ": " + cause);
                }
            }
            // Called after every definition, whether it resolved or not.
            Launcher.idle();
        }
        // The Dagger components WelsafenAppObj builds: each provision method gives its object.
        WelsafenAppObj app = WelsafenAppObj.appObject;
        // The five components are read from the application object, so they must already be built
        // by the startup above.
        for (Object component : new Object[]{app.getApplicationComponent(), app.getFileSyncComponent(),
                app.getAutouploadComponent(), app.getLoginComponent(), app.getUniversalPreviewComponenet()}) {
            // getInterfaces gives only the interfaces the generated class declares directly;
            // getMethods then includes those inherited from their superinterfaces.
            for (Class<?> type : component.getClass().getInterfaces()) {
                for (Method provision : type.getMethods()) {
                    // Only no-argument, non-void methods count as provisions; injection methods
                    // with arguments and void methods are skipped.
                    if (provision.getParameterCount() > 0 || provision.getReturnType() == void.class) continue;
                    try {
                        provision.invoke(component);
                    } catch (Throwable e) {
                        // invoke wraps what the method throws in InvocationTargetException, so
                        // getCause gives the real error; it can be null for other reflection
                        // failures.
                        failed.add(type.getSimpleName() + "." + provision.getName() + ": " + e.getCause());
                    }
                }
            }
        }
        // Comparing with an empty list makes the failure message print every collected entry.
        assertEquals(List.of(), failed);
    }
}
