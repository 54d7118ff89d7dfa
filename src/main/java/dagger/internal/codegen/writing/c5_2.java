/*
 * Builds a b5_2 for a binding supplied at call time: get(binding) pairs that binding with one
 * value drawn from each of five providers and hands them to newInstance, which calls the b5_2
 * constructor. The binding is the only per-call input; everything else comes from providers fixed
 * at construction. Nothing is cached, so two calls with the same binding return two distinct b5_2
 * objects. The class does not implement Factory, because a plain no-argument get() could not
 * supply the binding.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import inject.Provider;

@DaggerGenerated
public final class c5_2 {
  /**
   * None of the five provider fields is read until get(binding); construction never calls them, so
   * their values are resolved per call.
   */
  private final Provider<v_2> componentImplementationProvider;

  private final Provider<o1_2.a_2> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider;

  private final Provider<x4_2.a_2> producerNodeInstanceRequestRepresentationFactoryProvider;

  private final Provider<m6_2> unscopedFrameworkInstanceCreationExpressionFactoryProvider;

  private final Provider<n_2> bindingRepresentationsProvider;

  public c5_2(
      Provider<v_2> componentImplementationProvider,
      Provider<o1_2.a_2> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider,
      Provider<x4_2.a_2> producerNodeInstanceRequestRepresentationFactoryProvider,
      Provider<m6_2> unscopedFrameworkInstanceCreationExpressionFactoryProvider,
      Provider<n_2> bindingRepresentationsProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
    this.derivedFromFrameworkInstanceRequestRepresentationFactoryProvider = derivedFromFrameworkInstanceRequestRepresentationFactoryProvider;
    this.producerNodeInstanceRequestRepresentationFactoryProvider = producerNodeInstanceRequestRepresentationFactoryProvider;
    this.unscopedFrameworkInstanceCreationExpressionFactoryProvider = unscopedFrameworkInstanceCreationExpressionFactoryProvider;
    this.bindingRepresentationsProvider = bindingRepresentationsProvider;
  }

  public static c5_2 create(
      Provider<v_2> componentImplementationProvider,
      Provider<o1_2.a_2> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider,
      Provider<x4_2.a_2> producerNodeInstanceRequestRepresentationFactoryProvider,
      Provider<m6_2> unscopedFrameworkInstanceCreationExpressionFactoryProvider,
      Provider<n_2> bindingRepresentationsProvider) {
    // Same as the constructor, with the providers in the same order; it does not call them.
    return new c5_2(componentImplementationProvider, derivedFromFrameworkInstanceRequestRepresentationFactoryProvider, producerNodeInstanceRequestRepresentationFactoryProvider, unscopedFrameworkInstanceCreationExpressionFactoryProvider, bindingRepresentationsProvider);
  }

  // The untyped arguments are cast to the constructor's parameter types.
  public static b5_2 newInstance(dagger.internal.codegen.binding.b4_2 binding,
      v_2 componentImplementation,
      Object derivedFromFrameworkInstanceRequestRepresentationFactory,
      Object producerNodeInstanceRequestRepresentationFactory,
      Object unscopedFrameworkInstanceCreationExpressionFactory,
      Object bindingRepresentations) {
    // A wrongly typed argument fails here with ClassCastException before the b5_2 constructor
    // runs; binding and componentImplementation are already typed and pass through unchanged.
    return new b5_2(binding, componentImplementation, (o1_2.a_2) derivedFromFrameworkInstanceRequestRepresentationFactory, (x4_2.a_2) producerNodeInstanceRequestRepresentationFactory, (m6_2) unscopedFrameworkInstanceCreationExpressionFactory, (n_2) bindingRepresentations);
  }

  /**
   * All five providers are called on every invocation, so a provider that creates new objects
   * gives each b5_2 its own collaborators.
   */
  public b5_2 get(dagger.internal.codegen.binding.b4_2 binding) {
    return newInstance(binding, componentImplementationProvider.get(), derivedFromFrameworkInstanceRequestRepresentationFactoryProvider.get(), producerNodeInstanceRequestRepresentationFactoryProvider.get(), unscopedFrameworkInstanceCreationExpressionFactoryProvider.get(), bindingRepresentationsProvider.get());
  }
}
