/*
 * Adapts an l5_2 to the k5_2.b_2 interface by passing each request straight to
 * delegateFactory.get; the static create returns the adapter as a Provider through f_2.create.
 */
package dagger.internal.codegen.writing;

import dagger.internal.b_2;
import dagger.internal.f_2;
import dagger.internal.codegen.binding.c4_2;
import rq.Provider;

@b_2
public final class m5_2 implements k5_2.b_2 {
  private final l5_2 delegateFactory;

  public m5_2(l5_2 delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public k5_2 create(c4_2 request) {
    return delegateFactory.get(request);
  }

  public static Provider<k5_2.b_2> create(
      l5_2 delegateFactory) {
    return f_2.create(new m5_2(delegateFactory));
  }
}
