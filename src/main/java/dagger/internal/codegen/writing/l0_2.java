/*
 * Supplies new k0_2 objects. Each get call pulls one value from each of its three providers, in
 * the order compiler options, graph, key factory, and passes them to newInstance, which calls the
 * k0_2 constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.b_2;
import dagger.internal.e_2;
import dagger.internal.codegen.binding.KeyFactory;
import dagger.internal.codegen.binding.i1_2;
import dagger.internal.codegen.compileroption.CompilerOptions;
import inject.Provider;

@b_2
public final class l0_2 implements e_2<k0_2> {
  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<i1_2> graphProvider;

  private final Provider<KeyFactory> keyFactoryProvider;

  public l0_2(Provider<CompilerOptions> compilerOptionsProvider,
      Provider<i1_2> graphProvider, Provider<KeyFactory> keyFactoryProvider) {
    // The constructor and create only store the providers. None is resolved until get runs.
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.graphProvider = graphProvider;
    this.keyFactoryProvider = keyFactoryProvider;
  }

  @Override
  public k0_2 get() {
    // The providers are read again on every call and nothing is cached, so each k0_2 gets whatever
    // the providers return at that moment.
    return newInstance(compilerOptionsProvider.get(), graphProvider.get(), keyFactoryProvider.get());
  }

  public static l0_2 create(
      Provider<CompilerOptions> compilerOptionsProvider, Provider<i1_2> graphProvider,
      Provider<KeyFactory> keyFactoryProvider) {
    return new l0_2(compilerOptionsProvider, graphProvider, keyFactoryProvider);
  }

  /**
   * Lets a caller that already holds the three values build a k0_2 directly, without going through
   * providers.
   */
  public static k0_2 newInstance(CompilerOptions compilerOptions, i1_2 graph, KeyFactory keyFactory) {
    return new k0_2(compilerOptions, graph, keyFactory);
  }
}
