/*
 * Adapts an l4_2 to the k4_2.a_2 interface: create passes the binding, normalized binding and
 * delegate unchanged to delegateFactory.get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.b_2;
import dagger.internal.f_2;
import dagger.internal.codegen.binding.k2_2;
import dagger.internal.codegen.binding.x1_2;
import rq.Provider;

@b_2
public final class m4_2 implements k4_2.a_2 {
  private final l4_2 delegateFactory;

  public m4_2(l4_2 delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public k4_2 create(x1_2 binding, k2_2 normalizedBinding,
      n5_2 delegate) {
    return delegateFactory.get(binding, normalizedBinding, delegate);
  }

  /**
   * Wraps a new adapter with f_2.create so callers receive it typed as a Provider.
   */
  public static Provider<k4_2.a_2> create(
      l4_2 delegateFactory) {
    return f_2.create(new m4_2(delegateFactory));
  }
}
