/*
 * Builds k5_2 objects for a binding supplied by the caller. The constructor and create store eight
 * providers. Each get(binding) call resolves all eight and hands them, together with the binding,
 * to newInstance. newInstance receives the five factory arguments as Object and casts each one
 * back to its r1_2.b_2, d2_2.b_2, g6_2.a_2, h5_2.a_2 or z5_2.b_2 type before calling the k5_2
 * constructor. Unlike l0_2, this class does not implement e_2, because the binding is passed into
 * each call rather than taken from a provider.
 */
package dagger.internal.codegen.writing;

import dagger.internal.b_2;
import dagger.internal.codegen.binding.c4_2;
import dagger.internal.codegen.binding.i1_2;
import dagger.internal.codegen.compileroption.CompilerOptions;
import inject.Provider;

@b_2
public final class l5_2 {
  private final Provider<i1_2> graphProvider;

  private final Provider<ComponentImplementation> componentImplementationProvider;

  /**
   * The five factory providers keep their precise types here. Only newInstance widens them to
   * Object.
   */
  private final Provider<r1_2.b_2> directInstanceBindingRepresentationFactoryProvider;

  private final Provider<d2_2.b_2> frameworkInstanceBindingRepresentationFactoryProvider;

  private final Provider<g6_2.a_2> switchingProviderInstanceSupplierFactoryProvider;

  private final Provider<h5_2.a_2> providerInstanceSupplierFactoryProvider;

  private final Provider<z5_2.b_2> staticFactoryInstanceSupplierFactoryProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  public l5_2(Provider<i1_2> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<r1_2.b_2> directInstanceBindingRepresentationFactoryProvider,
      Provider<d2_2.b_2> frameworkInstanceBindingRepresentationFactoryProvider,
      Provider<g6_2.a_2> switchingProviderInstanceSupplierFactoryProvider,
      Provider<h5_2.a_2> providerInstanceSupplierFactoryProvider,
      Provider<z5_2.b_2> staticFactoryInstanceSupplierFactoryProvider,
      Provider<CompilerOptions> compilerOptionsProvider) {
    // Construction only stores the providers. Nothing from the graph, the component or the
    // factories is read until get runs.
    this.graphProvider = graphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.directInstanceBindingRepresentationFactoryProvider = directInstanceBindingRepresentationFactoryProvider;
    this.frameworkInstanceBindingRepresentationFactoryProvider = frameworkInstanceBindingRepresentationFactoryProvider;
    this.switchingProviderInstanceSupplierFactoryProvider = switchingProviderInstanceSupplierFactoryProvider;
    this.providerInstanceSupplierFactoryProvider = providerInstanceSupplierFactoryProvider;
    this.staticFactoryInstanceSupplierFactoryProvider = staticFactoryInstanceSupplierFactoryProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in declaration
   * order. The binding is passed through without checks, so a null binding reaches k5_2 unchanged.
   */
  public k5_2 get(c4_2 binding) {
    // Every call resolves all eight providers again. Two calls with the same binding therefore
    // still build two separate k5_2 objects.
    return newInstance(binding, graphProvider.get(), componentImplementationProvider.get(), directInstanceBindingRepresentationFactoryProvider.get(), frameworkInstanceBindingRepresentationFactoryProvider.get(), switchingProviderInstanceSupplierFactoryProvider.get(), providerInstanceSupplierFactoryProvider.get(), staticFactoryInstanceSupplierFactoryProvider.get(), compilerOptionsProvider.get());
  }

  /**
   * Takes the same eight providers in the same order as the constructor and does nothing beyond
   * calling it.
   */
  public static l5_2 create(Provider<i1_2> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<r1_2.b_2> directInstanceBindingRepresentationFactoryProvider,
      Provider<d2_2.b_2> frameworkInstanceBindingRepresentationFactoryProvider,
      Provider<g6_2.a_2> switchingProviderInstanceSupplierFactoryProvider,
      Provider<h5_2.a_2> providerInstanceSupplierFactoryProvider,
      Provider<z5_2.b_2> staticFactoryInstanceSupplierFactoryProvider,
      Provider<CompilerOptions> compilerOptionsProvider) {
    return new l5_2(graphProvider, componentImplementationProvider, directInstanceBindingRepresentationFactoryProvider, frameworkInstanceBindingRepresentationFactoryProvider, switchingProviderInstanceSupplierFactoryProvider, providerInstanceSupplierFactoryProvider, staticFactoryInstanceSupplierFactoryProvider, compilerOptionsProvider);
  }

  // The factory arguments arrive untyped and are cast to the types k5_2 expects.
  public static k5_2 newInstance(c4_2 binding, i1_2 graph,
      ComponentImplementation componentImplementation,
      Object directInstanceBindingRepresentationFactory,
      Object frameworkInstanceBindingRepresentationFactory,
      Object switchingProviderInstanceSupplierFactory,
      Object providerInstanceSupplierFactory,
      Object staticFactoryInstanceSupplierFactory,
      CompilerOptions compilerOptions) {
    // Passing an argument of the wrong type, such as a g6_2.a_2 in the first factory position,
    // throws ClassCastException here. A null argument passes its cast and reaches k5_2 as null.
    return new k5_2(binding, graph, componentImplementation, (r1_2.b_2) directInstanceBindingRepresentationFactory, (d2_2.b_2) frameworkInstanceBindingRepresentationFactory, (g6_2.a_2) switchingProviderInstanceSupplierFactory, (h5_2.a_2) providerInstanceSupplierFactory, (z5_2.b_2) staticFactoryInstanceSupplierFactory, compilerOptions);
  }
}
