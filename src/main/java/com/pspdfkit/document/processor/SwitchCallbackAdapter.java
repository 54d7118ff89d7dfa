/*
 * Acts as one callback object for many unrelated interfaces, from document views and window insets
 * to test-engine extension hooks and interceptors. The int kind is fixed at construction and picks
 * the branch inside each switching method. A caller uses an instance only through the interface it
 * was given, so a kind value matters only to the methods that test for it. Methods that never read
 * kind behave the same for every instance, and argument casts assume callers pass the types the
 * chosen branch expects.
 */
package com.pspdfkit.document.processor;

import android.content.ClipData;
import android.util.Pair;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import collectors.ThrowableCollectors;

import com.pspdfkit.internal.ChangeNotifier;
import com.pspdfkit.internal.DocumentViewHooks;
import com.pspdfkit.internal.PageEntry;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;

import extensions.AfterClassCallback;
import extensions.AfterTestCallback;
import extensions.BeforeClassCallback;
import extensions.BeforeTestCallback;
import extensions.Interceptor;
import extensions.InvocationContext;
import extensions.PreDestroyCallback;
import extensions.TestContext;
import extensions.TestExtension;

import functions.BiFunction;

import io.realm.kotlin.CompactOnLaunchCallback;

import java.util.List;

import mapping.Mappers;

import org.junit.jupiter.engine.descriptor.v0_2;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

import reflection.ClassLookup;

import support.ItemPredicate;

public final class SwitchCallbackAdapter implements NativeProcessorOperations.ConfigurationSource, OnApplyWindowInsetsListener, ItemPredicate, BiFunction,
        DocumentViewHooks.DocumentViewCallback, ChangeNotifier.ChangeListener,
        CompactOnLaunchCallback, ThrowableCollector.Factory,
        Mappers.Mapper, org.junit.jupiter.engine.execution.h_2.a_2.a_3, org.junit.jupiter.engine.execution.h_2.a_2, v0_2.b_2 {
    // Selects which callback body runs.
    public final int kind;

    /**
     * Kind is not range-checked, and a value that a method's switch does not list falls into its
     * default branch; for example, kind 3 passed to onApplyWindowInsets yields the default insets.
     */
    public SwitchCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDocumentView(DocumentView view) {
        // Kind 6 applies view state and kind 7 refreshes the view. Every other value, including
        // kinds meant for other interfaces, updates it.
        switch (this.kind) {
            case 6:
                PdfFragment.applyDocumentViewState(view);
                break;
            case 7:
                PdfFragment.refreshDocumentView(view);
                break;
            default:
                PdfFragment.updateDocumentView(view);
                break;
        }
    }

    @Override
    public final Object map(Object obj) {
        // Ignores kind, and the argument must be a Class or the cast throws ClassCastException.
        return ClassLookup.lookup((Class) obj);
    }

    @Override
    public final NativeProcessorConfiguration createConfiguration() {
        // Ignores kind and returns whatever newConfiguration produces on each call.
        return  NativeProcessorOperations.newConfiguration();
    }

    @Override
    public final void invoke(TestExtension extension, TestContext context) throws Exception {
        // Kinds 24, 26, 27 and 28 each cast the extension to its matching callback type and hand
        // it to a v0_2 helper. Kind 25 and every other value take the default, which casts to
        // PreDestroyCallback and calls it directly.
        switch (this.kind) {
            case 24:
                v0_2.q((BeforeTestCallback) extension, context);
                break;
            case 26:
                v0_2.s((BeforeClassCallback) extension, context);
                break;
            case 27:
                v0_2.l((AfterClassCallback) extension, context);
                break;
            case 28:
                v0_2.x((AfterTestCallback) extension, context);
                break;
            default:
                ((PreDestroyCallback) extension).preDestroyTestInstance(context);
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 1 handles top insets and kind 2 bottom insets, while all other kinds take the
        // default path; the helper's result is returned as is.
        switch (this.kind) {
            case 1:
                return com.pspdfkit.internal.ui.UserInterfaceController.applyTopInsets(view, insets);
            case 2:
                return com.pspdfkit.internal.ui.UserInterfaceController.applyBottomInsets(view, insets);
            default:
                return com.pspdfkit.internal.ui.UserInterfaceController.applyDefaultInsets(view, insets);
        }
    }

    @Override
    public final boolean shouldCompact(long totalSize, long usedSize) {
        // Ignores kind and passes both sizes through unchanged, returning the helper's answer.
        return io.realm.kotlin.i_2.a_2.a(totalSize, usedSize);
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores kind; obj must be a ClipData.Item, and the result is whatever hasUri reports for
        // it.
        return com.pspdfkit.internal.views.contentediting.ContentEditText.hasUri((ClipData.Item) obj);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Kind 5 and the default build the same Pair, so the result never depends on kind; obj
        // must be a PageEntry and obj2 a List.
        switch (this.kind) {
            case 5:
                return new Pair((PageEntry) obj, (List) obj2);
            default:
                return new Pair((PageEntry) obj, (List) obj2);
        }
    }

    @Override
    public final ThrowableCollector create() {
        return ThrowableCollectors.createThrowableCollector();
    }

    @Override
    public final Object apply_3(Interceptor interceptor, Interceptor.Invocation invocation, InvocationContext invocationContext, TestContext context) throws Throwable {
        // Kind 20 intercepts a test class constructor, and every other kind intercepts a test
        // factory method; the interceptor's return value is passed back.
        switch (this.kind) {
            case 20:
                return interceptor.interceptTestClassConstructor(invocation, invocationContext, context);
            default:
                return interceptor.interceptTestFactoryMethod(invocation, invocationContext, context);
        }
    }

    @Override
    public final void apply(Object obj) {
        // Kind 9 expects an outline page, and kinds 10, 11 and 12 clear, show and hide a search
        // panel. Any other kind also expects a SearchPanel and clears its document.
        switch (this.kind) {
            case 9:
                ((PdfOutlineView.OutlinePage) obj).refreshItemsVisibility();
                return;
            case 10:
                ((com.pspdfkit.ui.search.SearchPanel) obj).clearSearch();
                return;
            case 11:
                ((com.pspdfkit.ui.search.SearchPanel) obj).show();
                return;
            case 12:
                ((com.pspdfkit.ui.search.SearchPanel) obj).hide();
                return;
            default:
                ((com.pspdfkit.ui.search.SearchPanel) obj).clearDocument();
                return;
        }
    }

    @Override
    public final void apply(Interceptor interceptor, Interceptor.Invocation invocation, InvocationContext invocationContext, TestContext context) throws Throwable {
        // Kinds 18, 19, 21 and 22 route to the after-each, before-all, before-each and after-all
        // interceptors; every other kind, 20 included, intercepts the test method itself.
        switch (this.kind) {
            case 18:
                interceptor.interceptAfterEachMethod(invocation, invocationContext, context);
                return;
            case 19:
                interceptor.interceptBeforeAllMethod(invocation, invocationContext, context);
                return;
            case 21:
                interceptor.interceptBeforeEachMethod(invocation, invocationContext, context);
                return;
            case 22:
                interceptor.interceptAfterAllMethod(invocation, invocationContext, context);
                return;
            default:
                interceptor.interceptTestMethod(invocation, invocationContext, context);
                return;
        }
    }
}
