/*
 * Builds r1_2 objects by pairing a caller-supplied binding with a binding graph, a component
 * implementation and four request-representation factories, each drawn from an injected Provider.
 * The providers are stored once, through create or the constructor. On every call, get reads one
 * value from each provider and passes them, with the binding, to newInstance. newInstance casts
 * the four factory arguments to their concrete types and invokes the r1_2 constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.b_2;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.c4_2;
import inject.Provider;

@b_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class s1_2 {
  // Holds the source of the graph handed to every r1_2 this class builds; like the other five
  // provider fields, it is read only inside get.
  private final Provider<BindingGraph> graphProvider;

  private final Provider<ComponentImplementation> componentImplementationProvider;

  private final Provider<ComponentMethodRequestRepresentation.Factory> componentMethodRequestRepresentationFactoryProvider;

  private final Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider;

  private final Provider<PrivateMethodRequestRepresentation.Factory> privateMethodRequestRepresentationFactoryProvider;

  private final Provider<UnscopedDirectInstanceRequestRepresentationFactory> unscopedDirectInstanceRequestRepresentationFactoryProvider;

  public s1_2(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentMethodRequestRepresentation.Factory> componentMethodRequestRepresentationFactoryProvider,
      Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider,
      Provider<PrivateMethodRequestRepresentation.Factory> privateMethodRequestRepresentationFactoryProvider,
      Provider<UnscopedDirectInstanceRequestRepresentationFactory> unscopedDirectInstanceRequestRepresentationFactoryProvider) {
    // The providers are stored as given and not invoked here, so nothing is resolved until the
    // first get call.
    this.graphProvider = graphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentMethodRequestRepresentationFactoryProvider = componentMethodRequestRepresentationFactoryProvider;
    this.immediateFutureRequestRepresentationFactoryProvider = immediateFutureRequestRepresentationFactoryProvider;
    this.privateMethodRequestRepresentationFactoryProvider = privateMethodRequestRepresentationFactoryProvider;
    this.unscopedDirectInstanceRequestRepresentationFactoryProvider = unscopedDirectInstanceRequestRepresentationFactoryProvider;
  }

  // The binding is supplied by the caller; all other dependencies come from the providers.
  public r1_2 get(c4_2 binding) {
    // Each call invokes all six providers afresh, in the same order as newInstance's parameters.
    // Whether two r1_2 objects share a graph or factory therefore depends on what those providers
    // return.
    return newInstance(binding, graphProvider.get(), componentImplementationProvider.get(), componentMethodRequestRepresentationFactoryProvider.get(), immediateFutureRequestRepresentationFactoryProvider.get(), privateMethodRequestRepresentationFactoryProvider.get(), unscopedDirectInstanceRequestRepresentationFactoryProvider.get());
  }

  // Wraps the constructor one-to-one with no caching, so two create calls with the same providers
  // yield two separate instances.
  public static s1_2 create(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentMethodRequestRepresentation.Factory> componentMethodRequestRepresentationFactoryProvider,
      Provider<ImmediateFutureRequestRepresentation.Factory> immediateFutureRequestRepresentationFactoryProvider,
      Provider<PrivateMethodRequestRepresentation.Factory> privateMethodRequestRepresentationFactoryProvider,
      Provider<UnscopedDirectInstanceRequestRepresentationFactory> unscopedDirectInstanceRequestRepresentationFactoryProvider) {
    return new s1_2(graphProvider, componentImplementationProvider, componentMethodRequestRepresentationFactoryProvider, immediateFutureRequestRepresentationFactoryProvider, privateMethodRequestRepresentationFactoryProvider, unscopedDirectInstanceRequestRepresentationFactoryProvider);
  }

  // The four factory parameters are typed Object, so the compiler accepts any argument there and
  // the type check happens only at the casts below.
  public static r1_2 newInstance(c4_2 binding, BindingGraph graph,
      ComponentImplementation componentImplementation,
      Object componentMethodRequestRepresentationFactory,
      Object immediateFutureRequestRepresentationFactory, Object privateMethodRequestRepresentationFactory,
      Object unscopedDirectInstanceRequestRepresentationFactory) {
    // An argument of the wrong runtime type makes its cast throw ClassCastException before the
    // r1_2 constructor runs.
    return new r1_2(binding, graph, componentImplementation, (ComponentMethodRequestRepresentation.Factory) componentMethodRequestRepresentationFactory, (ImmediateFutureRequestRepresentation.Factory) immediateFutureRequestRepresentationFactory, (PrivateMethodRequestRepresentation.Factory) privateMethodRequestRepresentationFactory, (UnscopedDirectInstanceRequestRepresentationFactory) unscopedDirectInstanceRequestRepresentationFactory);
  }
}
