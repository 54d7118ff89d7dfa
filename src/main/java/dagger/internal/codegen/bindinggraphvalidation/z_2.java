/*
 * Builds y_2 objects by querying its single s1_2 provider on every get call and passing the result
 * through newInstance to the y_2 constructor, so each call yields a new y_2.
 */
package dagger.internal.codegen.bindinggraphvalidation;

import dagger.internal.codegen.validation.s1_2;

@dagger.internal.b_2
public final class z_2 implements dagger.internal.e_2<y_2> {
  private final rq.a_2<s1_2> injectValidatorProvider;

  public z_2(rq.a_2<s1_2> injectValidatorProvider) {
    this.injectValidatorProvider = injectValidatorProvider;
  }

  @Override
  public y_2 get() {
    return newInstance(injectValidatorProvider.get());
  }

  public static z_2 create(
      rq.a_2<s1_2> injectValidatorProvider) {
    return new z_2(injectValidatorProvider);
  }

  public static y_2 newInstance(s1_2 injectValidator) {
    return new y_2(injectValidator);
  }
}
