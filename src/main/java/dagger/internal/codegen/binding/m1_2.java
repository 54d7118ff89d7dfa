/*
 * Routes a single Consumer call to one of several static helper methods in code-generation,
 * validation and test-engine classes, picked by an int selector fixed at construction. The
 * constructor stores a receiver and two extra arguments next to the selector. accept then forwards
 * those three plus the value it receives to the chosen method, so one class can stand in for many
 * four-argument callbacks. All four fields are final, so an instance always calls the same target
 * with the same first three arguments.
 */
package dagger.internal.codegen.binding;

import engine.TestNode;
import engine.TestStep;
import extension.ExecutionContext;
import extension.InstanceCallback;
import extension.InvocationCallback;
import extension.LifecycleCallback;
import generation.SourceWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Implements the raw Consumer type, so accept takes any Object and types are checked only by the
 * casts inside each case. A stored argument or value of the wrong type fails with
 * ClassCastException before the target runs.
 */
public final class m1_2 implements Consumer {

  /**
   * Selector: 0 to 25 pick the matching case, and any other value, negatives or 26 and above
   * included, falls to the default branch.
   */
  public final int a;

  /**
   * Receiver, passed as the first argument of every target even though the constructor takes it as
   * its first parameter rather than in field order.
   */
  public final Object b;

  /**
   * Second argument of the target; cases 18 and 24 pass it on with no cast, so any object is
   * accepted there.
   */
  public final Object c;

  /**
   * Third argument of the target, cast per case like the others.
   */
  public final Object d;

  /**
   * Parameter order differs from field order: receiver goes to b, selector to a, first to c and
   * second to d. So new m1_2(x, 3, s, e) gives a == 3, b == x, c == s and d == e.
   */
  public m1_2(Object receiver, int selector, Object first, Object second) {
    this.a = selector;
    this.b = receiver;
    this.c = first;
    this.d = second;
  }

  // The selector picks which captured lambda body runs with the stored arguments.
  @Override
  public final void accept(Object value) {
    // Reads each field once into a local before the switch.
    int sel = a;
    Object second = d;
    Object first = c;
    Object receiver = b;
    // Every case ends with return, so exactly one target runs per call and nothing falls through
    // to the next case.
    switch (sel) {
      // In every case the arguments go in the same order: receiver, first, second, then the
      // consumed value.
      case 0: l1_2.b_2.c((l1_2.b_2) receiver, (dagger.internal.codegen.model.p_2.b_2) first,
          (dagger.internal.codegen.model.p_2.b_2) second, (e2_2.b_2) value); return;
      case 1: f2_2.a((e2_2.b_2) receiver, (com.google.common.collect.m2_2.a_2) first,
          (com.google.common.collect.m2_2.a_2) second, (e2_2) value); return;
      case 2: u3_2.a_2.g((u3_2.a_2) receiver, (Set) first,
          (dagger.spi.shaded.androidx.room.compiler.processing.u0_2) second,
          (dagger.internal.codegen.base.f0_2) value); return;
      case 3: u3_2.a_2.e((u3_2.a_2) receiver, (com.google.common.collect.i3_2.a_2) first,
          (dagger.spi.shaded.androidx.room.compiler.processing.u0_2) second,
          (dagger.spi.shaded.androidx.room.compiler.processing.h0_2) value); return;
      case 4: dagger.internal.codegen.bindinggraphvalidation.e_2.d(
          (dagger.internal.codegen.bindinggraphvalidation.e_2) receiver,
          (dagger.internal.codegen.bindinggraphvalidation.e_2.a_2) first,
          (dagger.internal.codegen.model.p_2) second, (dagger.internal.codegen.validation.n2_2) value); return;
      case 5: dagger.internal.codegen.bindinggraphvalidation.e_2.c(
          (dagger.internal.codegen.bindinggraphvalidation.e_2.a_2) receiver,
          (dagger.internal.codegen.model.p_2) first, (dagger.internal.codegen.model.p_2) second,
          (dagger.internal.codegen.validation.n2_2) value); return;
      case 6: dagger.internal.codegen.bindinggraphvalidation.j_2.b(
          (dagger.internal.codegen.bindinggraphvalidation.j_2) receiver,
          (dagger.internal.codegen.model.p_2) first, (dagger.internal.codegen.model.a0_2) second,
          (dagger.internal.codegen.bindinggraphvalidation.j_2.b_2) value); return;
      // Here the receiver is a model.p_2 passed as plain data rather than an instance of the
      // target's class; cases 14, 20 and 21 do the same.
      case 7: dagger.internal.codegen.bindinggraphvalidation.w_2.a((dagger.internal.codegen.model.p_2) receiver,
          (dagger.internal.codegen.model.n_2) first, (com.google.common.collect.k3_2.a_2) second,
          (dagger.internal.codegen.model.d0_2) value); return;
      case 8: dagger.internal.codegen.bindinggraphvalidation.c0_2.e(
          (dagger.internal.codegen.bindinggraphvalidation.c0_2) receiver,
          (dagger.internal.codegen.model.p_2) first, (dagger.internal.codegen.model.a0_2) second,
          (dagger.internal.codegen.model.n_2) value); return;
      case 9: dagger.internal.codegen.bindinggraphvalidation.j0_2.d(
          (dagger.internal.codegen.bindinggraphvalidation.j0_2) receiver,
          (dagger.internal.codegen.model.a0_2) first, (dagger.internal.codegen.model.p_2) second,
          (dagger.internal.codegen.model.p_2.c_2) value); return;
      case 10: dagger.internal.codegen.bindinggraphvalidation.l0_2.c(
          (dagger.internal.codegen.bindinggraphvalidation.l0_2) receiver,
          (dagger.internal.codegen.model.p_2) first, (dagger.internal.codegen.model.a0_2) second,
          (dagger.internal.codegen.model.n_2) value); return;
      case 11: dagger.internal.codegen.bindinggraphvalidation.o0_2.a(
          (dagger.internal.codegen.bindinggraphvalidation.o0_2) receiver,
          (dagger.internal.codegen.model.p_2) first, (dagger.internal.codegen.model.a0_2) second,
          (dagger.internal.codegen.model.p_2.a_2) value); return;
      case 12: dagger.internal.codegen.compileroption.d_2.c((dagger.internal.codegen.compileroption.d_2) receiver,
          (dagger.internal.codegen.compileroption.d_2.c_2) first, (com.google.common.collect.v2_2.b_2) second,
          (String) value); return;
      // The only target that is a named method of an imported class; the others are static helpers
      // on the listed classes.
      case 13: SourceWriter.writeElement((SourceWriter) receiver, (com.squareup.javapoet.p_2.b_2) first,
          (dagger.spi.shaded.androidx.room.compiler.processing.u0_2) second, (e2_2.b_2) value); return;
      case 14: dagger.internal.codegen.processingstep.g0_2.b((com.google.common.collect.k3_2.a_2) receiver,
          (com.google.common.collect.v2_2) first, (String) second,
          (dagger.spi.shaded.androidx.room.compiler.processing.t_2) value); return;
      case 15: dagger.internal.codegen.validation.s1_2.e((dagger.internal.codegen.validation.s1_2) receiver,
          (dagger.spi.shaded.androidx.room.compiler.processing.u0_2) first,
          (dagger.internal.codegen.validation.q2_2.b_2) second,
          (dagger.spi.shaded.androidx.room.compiler.processing.t0_2) value); return;
      case 16: dagger.internal.codegen.validation.d2_2.k((dagger.internal.codegen.validation.d2_2) receiver,
          (dagger.internal.codegen.validation.q2_2.b_2) first, (dagger.internal.codegen.base.g0_2) second,
          (dagger.spi.shaded.androidx.room.compiler.processing.h0_2) value); return;
      case 17: dagger.internal.codegen.writing.q_2.b_2.d((dagger.internal.codegen.writing.q_2.b_2) receiver,
          (com.squareup.javapoet.l_2.b_2) first, (com.google.common.collect.v2_2) second, (i2_2) value); return;
      // first is forwarded uncast as Object, so this target accepts any stored value there.
      case 18: org.junit.jupiter.engine.descriptor.n_2.x((org.junit.jupiter.engine.descriptor.n_2) receiver, first,
          (ExecutionContext) second, (InstanceCallback) value); return;
      case 19: org.junit.jupiter.engine.descriptor.k0_2.j((org.junit.jupiter.engine.descriptor.k0_2) receiver,
          (Consumer) first, (org.junit.jupiter.engine.execution.k_2) second, (InvocationCallback) value); return;
      case 20: org.junit.jupiter.engine.descriptor.v0_2.w(
          (org.junit.platform.engine.support.hierarchical.d0_2) receiver,
          (org.junit.jupiter.engine.descriptor.v0_2.b_2) first, (ExecutionContext) second,
          (LifecycleCallback) value); return;
      case 21: org.junit.jupiter.engine.descriptor.v0_2.m((TestStep.Handler) receiver, (ExecutionContext) first,
          (TestStep) second, (InvocationCallback) value); return;
      case 22: org.junit.jupiter.engine.discovery.t_2.j((org.junit.jupiter.engine.discovery.t_2) receiver,
          (Class) first, (org.junit.jupiter.engine.descriptor.n_2) second, (org.junit.jupiter.api.t_2) value); return;
      case 23: org.junit.jupiter.engine.discovery.t_2.d((org.junit.jupiter.engine.discovery.t_2) receiver,
          (org.junit.jupiter.api.t_2) first, (Class) second, (List) value); return;
      case 24: org.junit.jupiter.engine.extension.l_2.d((org.junit.jupiter.engine.extension.l_2) receiver, first,
          (ExecutionContext) second, (Field) value); return;
      // Cases 25 and default both call into u_2 but reach different methods: f takes a TestNode as
      // its second argument, b takes a Set.
      case 25: org.junit.platform.engine.support.hierarchical.u_2.f(
          (org.junit.platform.engine.support.hierarchical.u_2) receiver, (TestNode) first,
          (org.junit.platform.engine.support.hierarchical.n_2) second, (TestNode) value); return;
      // Catches every selector not listed above, so an out-of-range selector such as 26 or -1
      // still calls u_2.b and fails at the casts if the stored arguments don't fit.
      default: org.junit.platform.engine.support.hierarchical.u_2.b(
          (org.junit.platform.engine.support.hierarchical.u_2) receiver, (Set) first,
          (org.junit.platform.engine.support.hierarchical.n_2) second, (TestNode) value); return;
    }
  }
}
