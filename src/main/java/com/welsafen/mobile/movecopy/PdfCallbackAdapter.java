/*
 * A holder of three untyped fields and a flag implements five callback interfaces at once. Each
 * callback casts the stored values to the types it needs and passes them, with its own argument,
 * to one static method. The two constructors fill the same fields and differ only in parameter
 * order. A callback whose types do not match the stored values throws ClassCastException when it
 * runs.
 */
package com.welsafen.mobile.movecopy;

import android.content.Context;

import com.pspdfkit.internal.en_2;
import com.pspdfkit.internal.h9_2;
import com.pspdfkit.internal.k5_2;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.rxjava3.core.n0_2;
import io.reactivex.rxjava3.core.p0_2;

import java.util.List;

import org.openjdk.tools.javac.comp.l0_2;
import org.openjdk.tools.javac.tree.f_2;

import rx.functions.Func1;

public final class PdfCallbackAdapter implements Func1, p0_2, en_2.d_2, en_2.c_2, l0_2.j_2 {
    public final Object fragment;
    public final Object value;
    public final Object extra;
    public final boolean flag;

    public PdfCallbackAdapter(PdfFragment pdfFragment, Object value, boolean flag, Object extra) {
        this.fragment = pdfFragment;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
    }

    public PdfCallbackAdapter(boolean flag, Object fragment, Object value, Object extra) {
        this.fragment = fragment;
        this.value = value;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void a(en_2.b_2 event) {
        // Needs fragment to be a PdfFragment, value a String and extra a Throwable or null.
        PdfFragment.o0((PdfFragment) this.fragment, (String) this.value, this.flag, (Throwable) this.extra, event);
    }

    @Override
    public final f_2.x_2 build(f_2.x_2 node) {
        // Here fragment must be an l0_2 and value an f_2.k1_2. The node supplied by the caller is
        // passed last.
        return l0_2.b((l0_2) this.fragment, (f_2.k1_2) this.value, (f_2.x_2) this.extra, this.flag, node);
    }

    @Override
    public final Object call(Object obj) {
        return call_2(obj);
    }

    /**
     * Appends the Integer emitted upstream to the stored fragment, two strings and flag. fragment
     * must be a MoveCopyFragment.
     */
    public final Object call_2(Object obj) {
        return MoveCopyFragment.moveCopyRequest((MoveCopyFragment) this.fragment, (String) this.value, (String) this.extra, this.flag, (Integer) obj);
    }

    @Override
    public final void subscribe(n0_2 emitter) {
        // Passes the emitter on, with fragment cast to Context, value to List and extra to k5_2.
        h9_2.b((Context) this.fragment, (List) this.value, (k5_2) this.extra, this.flag, emitter);
    }

    @Override
    public final void a(DocumentView documentView) {
        // Recasts the same fields for the view callback: value as an annotation type and extra as
        // a Runnable.
        PdfFragment.E0((PdfFragment) this.fragment, (com.pspdfkit.annotations.c_2) this.value, this.flag, (Runnable) this.extra, documentView);
    }
}
