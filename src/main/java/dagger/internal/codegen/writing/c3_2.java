/*
 * Adapts a b3_2 to the a3_2.a_2 interface by forwarding each create(binding) call to the b3_2's
 * get(binding).
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.k2_2;
import inject.Provider;

@DaggerGenerated
public final class c3_2 implements a3_2.a_2 {
  private final b3_2 delegateFactory;

  public c3_2(b3_2 delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public a3_2 create(k2_2 binding) {
    return delegateFactory.get(binding);
  }

  /**
   * InstanceFactory holds this one c3_2, so every get() on the returned Provider yields the same
   * adapter.
   */
  public static Provider<a3_2.a_2> create(b3_2 delegateFactory) {
    return InstanceFactory.create(new c3_2(delegateFactory));
  }
}
