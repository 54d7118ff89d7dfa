/*
 * Packs many three-argument calls into one Consumer. The constructor stores an integer case and
 * two captured objects. accept casts those objects and the incoming value to the types the chosen
 * case expects, then hands all three to a static method. Case 0 feeds an API response to
 * ApiService.handleResponse together with the captured service and user, and the other cases
 * forward to library routines. The instance holds no mutable state, so one object can serve any
 * number of accept calls.
 */
package com.welsafen.mobile.api.services;

import com.google.common.base.m_2;
import com.google.common.collect.i3_2;
import com.google.common.collect.k3_2;
import com.google.common.collect.l4_2;
import com.google.common.collect.n0_2;
import com.google.common.collect.r0_2;
import com.google.common.collect.u3_2$e;
import com.google.common.collect.u3_2$f;
import com.google.common.collect.u5_2;
import com.google.common.collect.v2_2;
import com.squareup.javapoet.ClassName;

import dagger.internal.codegen.binding.d2_2;
import dagger.internal.codegen.binding.f2_2;
import dagger.internal.codegen.binding.i1_2;
import dagger.internal.codegen.binding.i2_2;
import dagger.internal.codegen.binding.q1_2;
import dagger.internal.codegen.binding.u3_2;
import dagger.internal.codegen.binding.v0_2;
import dagger.internal.codegen.binding.w1_2;
import dagger.internal.codegen.validation.c1_2;
import dagger.internal.codegen.validation.m2_2;
import dagger.internal.codegen.validation.n2_2;
import dagger.internal.codegen.validation.o2_2;
import dagger.internal.codegen.validation.q2_2;
import dagger.spi.shaded.androidx.room.compiler.processing.h0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.t0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.u0_2;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
  /**
   * Selects the branch in accept. Values 0 through 28 each have their own case, and every other
   * value, negative ones included, falls through to the call after the switch.
   */
  public final int caseId;

  /**
   * First captured object, passed as the first argument of whichever routine caseId selects. Its
   * required type differs per case, and a mismatch shows up only when accept runs, as a
   * ClassCastException.
   */
  public final Object arg1;

  /**
   * Second captured object, passed as the middle argument. Like arg1, it is cast only inside
   * accept.
   */
  public final Object arg2;

  /**
   * Stores the three values without checking them, so a wrong pairing of caseId and argument types
   * is not caught here but on the first accept call.
   */
  public SwitchConsumer(int caseId, Object arg1, Object arg2) {
    this.caseId = caseId;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  // Dispatches to one of several captured lambda bodies, selected by caseId.
  @Override
  public final void accept(Object value) {
    // Reads the fields once. Every cast below applies to these locals and to value, the object the
    // caller passes in.
    int caseId = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    // Each case returns right after its call, so exactly one routine runs per accept.
    switch (caseId) {
      case 0:
        // For example, new SwitchConsumer(0, service, user) used as a Consumer of ApiResponse
        // calls handleResponse(service, user, response) for each response it receives. Here value
        // must be an ApiResponse or the cast throws.
        ApiService.handleResponse((ApiService) first, (com.welsafen.user.User2) second,
            (com.welsafen.mobile.api.model.ApiResponse) value);
        return;
      case 1:
        n0_2.d_2.a((n0_2.d_2) first, (Consumer) second, value);
        return;
      case 2:
        n0_2.i_2.d((n0_2.i_2) first, second, value);
        return;
      case 3:
        r0_2.a_2.c((r0_2.a_2) first, (Consumer) second, value);
        return;
      case 4:
        r0_2.f_2.c((r0_2.f_2) first, (Consumer) second, value);
        return;
      case 5:
        u3_2$e.a((com.google.common.base.z_2) first, (Consumer) second, value);
        return;
      case 6:
        u3_2$f.a((Consumer) first, (m_2) second, value);
        return;
      case 7:
        l4_2.o_2.a((l4_2.o_2) first, (BiConsumer) second, value);
        return;
      case 8:
        l4_2.d0_2.b((l4_2.d0_2) first, (BiConsumer) second, value);
        return;
      case 9:
        dagger.internal.codegen.base.t_2.d((dagger.internal.codegen.base.t_2) first,
            (dagger.spi.shaded.androidx.room.compiler.processing.t_2) second,
            (dagger.spi.shaded.androidx.room.compiler.processing.l_2) value);
        return;
      case 10:
        dagger.internal.codegen.base.t_2.a((dagger.internal.codegen.base.t_2) first, (String) second, (t0_2) value);
        return;
      case 11:
        i1_2.j((Map) first, (Map) second, (w1_2) value);
        return;
      case 12:
        i1_2.b_2.o((k3_2.a_2) first, (v2_2) second, (dagger.internal.codegen.model.p_2.b_2) value);
        return;
      case 13:
        q1_2.a((q1_2) first, (i3_2.a_2) second, (d2_2) value);
        return;
      case 14:
        f2_2.c((v2_2.b_2) first, (i2_2) second, (h0_2) value);
        return;
      case 15:
        u3_2.a_2.d((u3_2.a_2) first, (i3_2.a_2) second, (u0_2) value);
        return;
      case 16:
        dagger.internal.codegen.bindinggraphvalidation.e_2.e((dagger.internal.codegen.model.w_2) first,
            (Map) second, (n2_2) value);
        return;
      case 17:
        dagger.internal.codegen.bindinggraphvalidation.o_2.a(
            (dagger.internal.codegen.bindinggraphvalidation.o_2) first,
            (dagger.internal.codegen.model.a0_2) second, (dagger.internal.codegen.model.n_2) value);
        return;
      case 18:
        dagger.internal.codegen.bindinggraphvalidation.y_2.b(
            (dagger.internal.codegen.bindinggraphvalidation.y_2) first,
            (dagger.internal.codegen.model.a0_2) second, (dagger.internal.codegen.model.n_2) value);
        return;
      case 19:
        dagger.internal.codegen.compileroption.d_2.b((v2_2.b_2) first, (String) second, (Enum) value);
        return;
      case 20:
        dagger.internal.codegen.processingstep.f_2.b_2.a((q2_2.b_2) first,
            (dagger.spi.shaded.androidx.room.compiler.processing.a0_2) second,
            (dagger.spi.shaded.androidx.room.compiler.processing.l_2) value);
        return;
      case 21:
        dagger.internal.codegen.processingstep.a0_2.f((dagger.internal.codegen.processingstep.a0_2) first,
            (dagger.spi.shaded.androidx.room.compiler.processing.z_2) second, (ClassName) value);
        return;
      case 22:
        c1_2.a_2.d((c1_2.a_2) first, (u5_2) second, (h0_2) value);
        return;
      case 23:
        dagger.internal.codegen.validation.i1_2.e((dagger.internal.codegen.validation.i1_2) first,
            (StringBuilder) second, (dagger.internal.codegen.model.p_2.c_2) value);
        return;
      case 24:
        dagger.internal.codegen.validation.d2_2.a((dagger.internal.codegen.validation.d2_2) first,
            (q2_2.b_2) second, (u0_2) value);
        return;
      case 25:
        m2_2.a((dagger.spi.model.a0_2.a_2) first,
            (dagger.spi.shaded.androidx.room.compiler.processing.n0_2) second,
            (dagger.internal.codegen.model.u_2) value);
        return;
      case 26:
        o2_2.a((o2_2) first, (dagger.internal.codegen.model.w_2) second, (n2_2) value);
        return;
      case 27:
        dagger.internal.codegen.writing.q_2.b_2.f((dagger.internal.codegen.writing.q_2.b_2) first,
            (com.squareup.javapoet.l_2.b_2) second, (com.squareup.javapoet.i_2) value);
        return;
      case 28:
        dagger.internal.codegen.writing.v_2.f((v2_2.b_2) first,
            (dagger.internal.codegen.writing.v_2.f_2) second, (v0_2) value);
        return;
    }
    // Reached only when caseId matched none of the cases above, so this call acts as the default
    // branch. With caseId 29 or -1, the value and both captured objects land here.
    dagger.model.l_2.i((dagger.model.l_2) first, (com.google.common.graph.f0_2) second,
        (dagger.model.l_2.c_2) value);
  }
}
