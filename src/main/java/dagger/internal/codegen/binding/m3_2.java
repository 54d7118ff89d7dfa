/*
 * Implements the raw Function type by forwarding each apply call to one of eleven static methods,
 * picked by a selector fixed at construction. The stored processing environment goes in as the
 * first argument and the input as the second. The chosen method's result is returned unchanged,
 * and an input of the wrong type fails at its cast with ClassCastException.
 */
package dagger.internal.codegen.binding;

import java.util.function.Function;

public final class m3_2 implements Function {

  /**
   * Selector: 0 to 9 pick a case, and any other value, such as 10 or -1, picks the default.
   */
  public final int f;

  public final dagger.spi.shaded.androidx.room.compiler.processing.n0_2 s;

  /**
   * Takes the environment before the selector, the reverse of the field order.
   */
  public m3_2(dagger.spi.shaded.androidx.room.compiler.processing.n0_2 env, int selector) {
    this.f = selector;
    this.s = env;
  }

  // The selector picks which captured lambda body runs with the stored environment.
  @Override
  public final Object apply(Object value) {
    int sel = f;
    dagger.spi.shaded.androidx.room.compiler.processing.n0_2 env0 = s;
    switch (sel) {
      // Case 0 is the only target outside validation.m2_2 and its nested classes.
      case 0: return n3_2.b(env0, (dagger.spi.shaded.androidx.room.compiler.processing.l_2) value);
      case 1: return dagger.internal.codegen.validation.m2_2.b(env0, (dagger.internal.codegen.model.t_2) value);
      case 2: return dagger.internal.codegen.validation.m2_2.d(env0, (dagger.internal.codegen.model.p_2.g_2) value);
      case 3: return dagger.internal.codegen.validation.m2_2.e(env0, (dagger.internal.codegen.model.y_2) value);
      case 4: return dagger.internal.codegen.validation.m2_2.c_2.a(env0, (dagger.internal.codegen.model.z_2) value);
      case 5: return dagger.internal.codegen.validation.m2_2.c_2.c(env0, (dagger.internal.codegen.model.u_2) value);
      case 6: return dagger.internal.codegen.validation.m2_2.c_2.d(env0, (dagger.internal.codegen.model.y_2) value);
      case 7: return dagger.internal.codegen.validation.m2_2.c_2.b(env0, (dagger.internal.codegen.model.d0_2) value);
      case 8: return dagger.internal.codegen.validation.m2_2.e_2.a(env0, (dagger.internal.codegen.model.z_2) value);
      case 9: return dagger.internal.codegen.validation.m2_2.e_2.b(env0, (dagger.internal.codegen.model.d0_2) value);
      // Also reached for any out-of-range selector, and then needs a model.y_2 input.
      default: return dagger.internal.codegen.validation.m2_2.i_2.a(env0, (dagger.internal.codegen.model.y_2) value);
    }
  }
}
