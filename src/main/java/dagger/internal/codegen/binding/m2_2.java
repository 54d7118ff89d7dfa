/*
 * Builds l2_2.a_2 objects from a key factory and a dependency request factory, either through
 * stored providers or directly. create only wraps the two providers. get asks each provider once
 * per call and hands both results to newInstance, which constructs the object.
 */
package dagger.internal.codegen.binding;

import provision.InstanceProvider;

@dagger.internal.b_2
public final class m2_2 implements dagger.internal.e_2<l2_2.a_2> {
  private final InstanceProvider<i3_2> keyFactoryProvider;

  private final InstanceProvider<o2_2> dependencyRequestFactoryProvider;

  public m2_2(InstanceProvider<i3_2> keyFactoryProvider,
      InstanceProvider<o2_2> dependencyRequestFactoryProvider) {
    this.keyFactoryProvider = keyFactoryProvider;
    this.dependencyRequestFactoryProvider = dependencyRequestFactoryProvider;
  }

  /**
   * Each call constructs a new object with new, so two get calls give two distinct instances.
   */
  @Override
  public l2_2.a_2 get() {
    return newInstance(keyFactoryProvider.get(), dependencyRequestFactoryProvider.get());
  }

  public static m2_2 create(InstanceProvider<i3_2> keyFactoryProvider,
      InstanceProvider<o2_2> dependencyRequestFactoryProvider) {
    return new m2_2(keyFactoryProvider, dependencyRequestFactoryProvider);
  }

  public static l2_2.a_2 newInstance(i3_2 keyFactory,
      o2_2 dependencyRequestFactory) {
    return new l2_2.a_2(keyFactory, dependencyRequestFactory);
  }
}
