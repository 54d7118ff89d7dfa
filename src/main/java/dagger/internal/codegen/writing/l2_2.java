/*
 * A Function that hands each argument to one of four static helpers on m2_2, passing along the
 * stored m2_2 s.
 */
package dagger.internal.codegen.writing;

import java.util.function.Function;

public final class l2_2 implements Function<Object, Object> {
  public final int f;
  public final m2_2 s;

  public l2_2(m2_2 s, int f) {
    this.f = f;
    this.s = s;
  }

  // Picks which of m2_2's static helpers handles the argument.
  @Override
  public final Object apply(Object spec) {
    // f is fixed when the object is built. Any value other than 0, 1 or 2, such as 3 or -1, takes
    // the default branch and casts to p_2.b_2.
    switch (f) {
      case 0:
        return m2_2.c(s, (com.squareup.javapoet.l_2) spec);
      case 1:
        return m2_2.e(s, (com.squareup.javapoet.i_2) spec);
      case 2:
        return m2_2.g(s, (com.squareup.javapoet.p_2) spec);
      default:
        return m2_2.b(s, (com.squareup.javapoet.p_2.b_2) spec);
    }
  }
}
