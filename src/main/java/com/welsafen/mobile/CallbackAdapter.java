/*
 * Adapts one target object and one boolean flag to four callback interfaces, so a single instance
 * can serve as an RxJava 1 Func1 and as three other callback types. Each callback forwards the
 * stored target, the flag and its own argument to a static method of another class.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.model.FileRow;
import com.pspdfkit.internal.ch_2;
import com.pspdfkit.internal.en_2;
import com.pspdfkit.internal.z1_2;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

import app.measurement.MeasurementDefaults;
import rx.functions.Func1;

public final class CallbackAdapter implements Func1, ch_2.a_2, io.reactivex.rxjava3.core.g_2,
        com.pspdfkit.ui.inspector.views.d_2 {
    /**
     * Read only by apply: 1 routes to en_2.a and every other value routes to PdfSearchViewLazy.d;
     * call, onConfigurationPicked and subscribe ignore it.
     */
    public final int switching_field;
    /**
     * Its runtime type must suit whichever callback is used, since each one casts it, for example
     * a FileRowFetcher for call and a String for apply's default case; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final boolean flag;

    public CallbackAdapter(int i, Object target, boolean flag) {
        this.switching_field = i;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void apply(Object value) {
        int switching_field = this.switching_field;
        boolean flag = this.flag;
        Object target = this.target;
        switch (switching_field) {
            case 1:
                en_2.a((en_2) target, flag, (en_2.b_2) value);
                return;
            default:
                PdfSearchViewLazy.d((String) target, flag, (com.pspdfkit.ui.search.c_2) value);
                return;
        }
    }

    @Override // rx.functions.Func1
    public final Object call(Object row) {
        // Yields the row itself when it is a file; otherwise, when flag is true, the directory's
        // listing expanded recursively, and when false an empty Observable.
        return FileRowFetcher.fetchOrIgnoreRow((FileRowFetcher) this.target, this.flag, (FileRow) row);
    }

    @Override
    public final void onConfigurationPicked(MeasurementDefaults measurementDefaults) {
        com.pspdfkit.ui.inspector.views.k_2.a((com.pspdfkit.ui.inspector.views.k_2) this.target, this.flag,
                measurementDefaults);
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.e_2 emitter) {
        z1_2.e((z1_2) this.target, this.flag, emitter);
    }
}
