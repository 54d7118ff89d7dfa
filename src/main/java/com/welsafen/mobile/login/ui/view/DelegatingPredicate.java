/*
 * Predicate that bundles a receiver, two extra arguments and an integer id, so one class can stand
 * in for four different tests. test casts the stored fields and the tested object to the types the
 * chosen static method expects and returns that method's result. A mismatched type fails with
 * ClassCastException at that call.
 */
package com.welsafen.mobile.login.ui.view;

import dagger.internal.codegen.binding.e2_2;
import dagger.spi.shaded.androidx.room.compiler.processing.t0_2;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.openjdk.tools.javac.code.s_2;
import org.openjdk.tools.javac.comp.s0_2;
import org.openjdk.tools.javac.comp.z_2;

import com.welsafen.user.UserData;

public final class DelegatingPredicate implements Predicate {
    public final int id;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public DelegatingPredicate(Object receiver, int id, Object firstArg, Object secondArg) {
        this.id = id;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.id;
        // Id 0 passes the tested UserData and the two stored strings to
        // PasswordStepView.matchUserData; ids 1 and 2 take their own branches, and every other id,
        // including negative ones, takes the branch below.
        if (i == 0) {
            return PasswordStepView.matchUserData((PasswordStepView) this.receiver, (String) this.firstArg, (String) this.secondArg, (UserData) obj);
        }
        if (i == 1) {
            return qo.d_2.b((qo.d_2) this.receiver, (Set) this.firstArg, (t0_2) this.secondArg, (e2_2.b_2) obj);
        }
        if (i != 2) {
            return s0_2.e_2.d((s0_2.e_2) this.receiver, (org.openjdk.tools.javac.code.z_2) this.firstArg,
                    (org.openjdk.tools.javac.code.z_2) this.secondArg, (s_2.k_2) obj);
        }
        return z_2.c((z_2) this.receiver, (Map) this.firstArg, (org.openjdk.tools.javac.tree.f_2.p_2) this.secondArg, (s_2.j_2) obj);
    }
}
