/*
 * Builds l3_2 objects from four providers held since construction. get() asks each provider for
 * one value and passes the four values to newInstance, so every get() call constructs a new l3_2.
 * The static create method only forwards to the constructor. newInstance builds an l3_2 directly
 * from values that are already available, without going through any provider.
 */
package dagger.internal.codegen.writing;

import dagger.internal.b_2;
import dagger.internal.e_2;
import dagger.internal.codegen.binding.i1_2;
import dagger.spi.shaded.androidx.room.compiler.processing.n0_2;
import rq.Provider;

@b_2
public final class m3_2 implements e_2<l3_2> {
  private final Provider<v_2> componentImplementationProvider;

  private final Provider<s0_2> bindingExpressionsProvider;

  private final Provider<i1_2> graphProvider;

  private final Provider<n0_2> processingEnvProvider;

  public m3_2(
      Provider<v_2> componentImplementationProvider,
      Provider<s0_2> bindingExpressionsProvider,
      Provider<i1_2> graphProvider, Provider<n0_2> processingEnvProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
    this.bindingExpressionsProvider = bindingExpressionsProvider;
    this.graphProvider = graphProvider;
    this.processingEnvProvider = processingEnvProvider;
  }

  public static m3_2 create(
      Provider<v_2> componentImplementationProvider,
      Provider<s0_2> bindingExpressionsProvider,
      Provider<i1_2> graphProvider, Provider<n0_2> processingEnvProvider) {
    return new m3_2(componentImplementationProvider, bindingExpressionsProvider, graphProvider, processingEnvProvider);
  }

  public static l3_2 newInstance(
      v_2 componentImplementation, s0_2 bindingExpressions,
      i1_2 graph, n0_2 processingEnv) {
    return new l3_2(componentImplementation, bindingExpressions, graph, processingEnv);
  }

  @Override
  public l3_2 get() {
    // Java evaluates arguments left to right, so the providers are queried in field order:
    // component implementation, binding expressions, graph, processing environment.
    return newInstance(componentImplementationProvider.get(), bindingExpressionsProvider.get(), graphProvider.get(), processingEnvProvider.get());
  }
}
