/*
 * A single Predicate implementation standing in for many small filters: each instance pairs a
 * captured object with a case number, and test routes the tested argument to one fixed call chosen
 * by that number. The captured object is always passed first and the tested object second, each
 * cast to the types that call expects, so pairing a case number with the wrong objects fails with
 * a ClassCastException only when test runs. Case 0 forwards to
 * LoginPresetResolver.isLastUserEntry; the remaining cases go to helpers in other packages.
 */
package com.welsafen.mobile.login.ui;

import androidx.fragment.app.Fragment;

import bindings.BindingFilters;
import com.welsafen.mobile.preview.RefreshRequestHandling;
import com.welsafen.user.UserData;
import com.google.common.collect.t2_2;
import com.google.common.collect.w5_2;
import com.squareup.javapoet.ClassName;

import dagger.internal.codegen.binding.c4_2;
import dagger.internal.codegen.binding.e2_2;
import dagger.internal.codegen.binding.i2_2;
import dagger.internal.codegen.binding.k2_2;
import dagger.internal.codegen.binding.l2_2;
import dagger.internal.codegen.binding.o3_2;
import dagger.internal.codegen.binding.q1_2;
import dagger.internal.codegen.binding.u3_2;
import dagger.internal.codegen.bindinggraphvalidation.o0_2;
import dagger.internal.codegen.validation.c1_2;
import dagger.internal.codegen.validation.d2_2;
import dagger.internal.codegen.validation.i1_2;
import dagger.internal.codegen.validation.n2_2;
import dagger.internal.codegen.validation.p0_2;
import dagger.internal.codegen.validation.v0_2;
import dagger.internal.codegen.writing.q3_2;
import dagger.internal.codegen.writing.r5_2;
import dagger.spi.shaded.androidx.room.compiler.processing.t0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.u0_2;
import elements.ElementFilters;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public final class PredicateDispatcher implements Predicate {
    /**
     * Selects the branch in test; values 0 to 28 each have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseId;
    /**
     * Bound at construction; its required type depends on caseId and is not checked until test
     * runs.
     */
    public final Object captured;

    /**
     * Takes the captured object before the case number; nothing checks that the two fit each
     * other.
     */
    public PredicateDispatcher(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.caseId;
        Object obj2 = this.captured;
        // As a raw Predicate, obj arrives untyped; each branch casts both values and returns the
        // called method's boolean unchanged.
        switch (i) {
            case 0:
                // True when the user entry has the same name as the resolver's last user.
                return LoginPresetResolver.isLastUserEntry((LoginPresetResolver) obj2, (UserData) obj);
            case 1:
                return RefreshRequestHandling.FetchingFragment.isCurrentDownloadingFragment(
                        (RefreshRequestHandling.FetchingFragment) obj2, (Fragment) obj);
            case 2:
                return dagger.internal.codegen.base.l_2.e((dagger.internal.codegen.base.j_2) obj2,
                        (dagger.internal.codegen.base.l_2) obj);
            case 3:
                return q1_2.b_2.a((k2_2) obj2, (l2_2) obj);
            case 4:
                return q1_2.b_2.e((q1_2.b_2) obj2, (c4_2) obj);
            case 5:
                return q1_2.b_2.a_2.c((q1_2.b_2.a_2) obj2, (dagger.internal.codegen.model.b0_2) obj);
            case 6:
                return i2_2.c((i2_2) obj2, (dagger.spi.shaded.androidx.room.compiler.processing.h0_2) obj);
            case 7:
                return o3_2.a_2.a((o3_2.a_2) obj2, (dagger.spi.shaded.androidx.room.compiler.processing.t_2) obj);
            case 8:
                return dagger.internal.codegen.bindinggraphvalidation.e_2.a((dagger.internal.codegen.model.p_2) obj2,
                        (n2_2) obj);
            case 9:
                return o0_2.h((dagger.internal.codegen.model.p_2.b_2) obj2, (dagger.internal.codegen.model.n_2) obj);
            case 10:
                return o0_2.g((w5_2.l_2) obj2, (u0_2) obj);
            case 11:
                // True when the tested string is a key of the captured map, even if that key maps
                // to null.
                return ((Map) obj2).containsKey((String) obj);
            case 12:
                return BindingFilters.matchesBinding((e2_2) obj2, (u3_2) obj);
            case 13:
                return ElementFilters.matchesElement((Optional) obj2, (t0_2) obj);
            case 14:
                return dagger.internal.codegen.model.p_2.i((dagger.internal.codegen.model.p_2.g_2) obj2, (Class) obj);
            case 15:
                return dagger.internal.codegen.model.p_2.b((dagger.internal.codegen.model.z_2) obj2,
                        (dagger.internal.codegen.model.p_2.c_2) obj);
            case 16:
                return dagger.internal.codegen.model.p_2.a((dagger.internal.codegen.model.y_2) obj2,
                        (dagger.internal.codegen.model.p_2.b_2) obj);
            case 17:
                // True when the captured object carries the annotation named by the tested
                // ClassName.
                return ((dagger.spi.shaded.androidx.room.compiler.processing.h0_2) obj2).hasAnnotation((ClassName) obj);
            case 18:
                return p0_2.b_2.i((p0_2.b_2) obj2, (u0_2) obj);
            case 19:
                return v0_2.d((v0_2) obj2, (u3_2) obj);
            case 20:
                return c1_2.a_2.a_3.b((c1_2.a_2.a_3) obj2, (dagger.internal.codegen.base.j_2) obj);
            case 21:
                return i1_2.h((t2_2) obj2, (dagger.internal.codegen.model.p_2.c_2) obj);
            case 22:
                return d2_2.j((d2_2) obj2, (u0_2) obj);
            case 23:
                return dagger.internal.codegen.writing.v_2.h((dagger.internal.codegen.writing.v_2) obj2, (Map.Entry) obj);
            case 24:
                return ((dagger.internal.codegen.base.e0_2) obj2).valuesAreTypeOf((ClassName) obj);
            case 25:
                return q3_2.b((o3_2) obj2, (o3_2.a_2) obj);
            case 26:
                return r5_2.b((r5_2) obj2, (dagger.internal.codegen.model.z_2) obj);
            case 27:
                return dagger.spi.model.q_2.j((dagger.spi.model.q_2.g_2) obj2, (Class) obj);
            case 28:
                return dagger.spi.model.q_2.i((dagger.spi.model.z_2) obj2, (dagger.spi.model.q_2.b_2) obj);
            // Catch-all for any caseId not listed above, so an unexpected number still runs this
            // call instead of throwing.
            default:
                return dagger.spi.model.q_2.e((dagger.spi.model.a0_2) obj2, (dagger.spi.model.q_2.c_2) obj);
        }
    }
}
