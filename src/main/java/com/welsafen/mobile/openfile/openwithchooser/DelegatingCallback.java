/*
 * Holds a receiver, an argument, a flag and a kind, and forwards each of three callback interfaces
 * to one fixed static method with those values. Through call it maps an emitted list of chooser
 * rows to the fragment's row observable. Through then it passes the flag and argument to a_2.b.
 * Through build it picks l0_2.c for kind 2 and l0_2.h for any other kind. The fields are final, so
 * one instance always forwards the same values. Receiver and argument must have the types that the
 * called interface casts to, or the call throws ClassCastException.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import org.openjdk.tools.javac.comp.l0_2;

import rx.functions.Func1;

// Runs one of several callbacks, selected by kind and by the interface it is called through.
public final class DelegatingCallback implements Func1, SuccessContinuation, l0_2.j_2{

    public final int kind;
    public final Object receiver;
    public final boolean flag;
    public final Object argument;

    public DelegatingCallback(int kind, Object receiver, boolean flag, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Sets the same fields as the first constructor, with the parameters in a different order and
     * kind last.
     */
    public DelegatingCallback(l0_2 receiver, org.openjdk.tools.javac.tree.f_2.r0_2 argument, boolean flag, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final Object call(Object arg0) {
       // receiver must be an OpenWithChooserBaseFragment and argument an OpenWithChooser; arg0 is
       // the emitted row list and is passed on as rows.
       return OpenWithChooserBaseFragment.provideOpenWithRows((OpenWithChooserBaseFragment) receiver, flag, (OpenWithChooser) argument, (ArrayList<OpenWithChooserViewModel>) arg0);
    }

    @Override
    public final org.openjdk.tools.javac.tree.f_2.x_2 build(org.openjdk.tools.javac.tree.f_2.x_2 body) {
        // kind chooses both the target method and the cast of argument: a k1_2 for kind 2, an i_2
        // for every other value.
        switch(kind) {
            case 2:  return l0_2.c((l0_2) receiver, (org.openjdk.tools.javac.tree.f_2.k1_2) argument, flag, body);
            default: return l0_2.h((l0_2) receiver, (org.openjdk.tools.javac.tree.f_2.i_2) argument, flag, body);
        }
    }

    @Override
    public final Task then(Object arg0) {
        return com.google.firebase.remoteconfig.internal.a_2.b((com.google.firebase.remoteconfig.internal.a_2) receiver, flag, (com.google.firebase.remoteconfig.internal.b_2) argument, (Void) arg0);
    }
}
