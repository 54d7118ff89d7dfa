/*
 * Maps one input object to a derived value, using the conversion picked once by the integer f
 * given at construction. apply switches on f, casts the argument to the type that case expects,
 * then calls an accessor or static helper on it.
 */
package dagger.internal.codegen.bindinggraphvalidation;

import com.google.common.collect.i3_2;
import com.google.common.collect.k3_2;
import com.google.common.collect.t2_2;
import com.google.common.collect.v2_2;

import dagger.internal.codegen.binding.o3_2;
import dagger.internal.codegen.binding.u3_2;
import dagger.internal.codegen.binding.w1_2;
import dagger.spi.shaded.androidx.room.compiler.processing.t0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.u0_2;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

/** A function that applies the conversion selected by {@code f}. */
public final class u_2 implements Function {
  /**
   * Set once in the constructor and read on every apply call, so one instance always performs the
   * same conversion.
   */
  public final int f;

  /**
   * Constructor that dispatches on the provided {@code f}.
   */
  public u_2(int f) {
    this.f = f;
  }

  @Override
  public final Object apply(Object arg) {
    // The argument must match the cast of the selected case, or the call throws ClassCastException
    // at runtime.
    switch (f) {
      case 0: return ((dagger.internal.codegen.model.y_2) arg).xprocessing();
      case 1: return ((dagger.internal.codegen.model.n_2) arg).scope();
      // Throws NoSuchElementException when the Optional is empty.
      case 2: return ((Optional) arg).get();
      case 3: return dagger.internal.codegen.base.k0_2.getReadableSource((dagger.internal.codegen.model.d0_2) arg);
      case 4: return c0_2.c((dagger.internal.codegen.model.n_2) arg);
      case 5: return c0_2.g((w1_2) arg);
      case 6: return ((dagger.internal.codegen.model.n_2) arg).key();
      case 7: return c0_2.j((dagger.internal.codegen.model.n_2) arg);
      case 8: return e0_2.d((o3_2) arg);
      case 9: return e0_2.b((dagger.internal.codegen.model.n_2) arg);
      case 10: return ((dagger.internal.codegen.model.n_2) arg).componentPath();
      // Returns the length boxed as an Integer; for example "abc" gives 3.
      case 11: return ((String) arg).length();
      case 12: return o0_2.e((dagger.internal.codegen.model.n_2) arg);
      case 13: return ((t0_2) arg).getTypeElement();
      case 14: return ((u0_2) arg).getQualifiedName();
      case 15: return dagger.internal.codegen.compileroption.d_2.d((String) arg);
      case 16: return Arrays.stream((dagger.internal.codegen.compileroption.d_2.b_2[]) arg);
      case 17: return ((dagger.internal.codegen.compileroption.d_2.b_2) arg).allNames();
      case 18: return qo.d_2.g((u3_2) arg);
      case 19: return ((dagger.internal.codegen.extension.a_2.a_3) arg).getOptional();
      case 20: return dagger.internal.codegen.extension.a_2.a((dagger.internal.codegen.extension.a_2.a_3) arg);
      // Wraps the argument as the single element of a stream.
      case 21: return Stream.of(arg);
      case 22: return t2_2.copyOf((List) arg);
      case 23: return i3_2.copyOf((List) arg);
      case 24: return ((v2_2.b_2) arg).build();
      case 25: return dagger.internal.codegen.extension.d_2.d((Optional) arg);
      case 26: return ((k3_2.a_2) arg).build();
      case 27: return dagger.internal.codegen.extension.e_2.b((Optional) arg);
      case 28: return dagger.internal.codegen.extension.e_2.a((Optional) arg);
      // Any f outside 0 to 28, including negatives, lands here and behaves like case 2; for
      // example f = 40 unwraps the Optional the same way.
      default: return ((Optional) arg).get();
    }
  }
}
