/*
 * Builds f_2 objects in two phases: first the constructor, then field injection. get() takes an
 * InjectionAnnotations and an XMessager from their providers and passes them to the constructor.
 * It then sets messager, compiler options and superficial validator on the new object through
 * h0_2's static setters, which cast it to g0_2. The constructor and create() only store the five
 * providers, so nothing is fetched until get() runs, and every get() call queries each provider
 * again.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.Factory;
import dagger.internal.b_2;
import dagger.internal.codegen.binding.InjectionAnnotations;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.spi.shaded.androidx.room.compiler.processing.XMessager;
import inject.Provider;

@b_2
public final class g_2 implements Factory<f_2> {
  private final Provider<InjectionAnnotations> injectionAnnotationsProvider;

  /**
   * Feeds only the constructor argument, while messagerProvider feeds the messager field that is
   * set afterwards. The two providers can return different objects.
   */
  private final Provider<XMessager> messagerProvider2;

  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  public g_2(
      Provider<InjectionAnnotations> injectionAnnotationsProvider,
      Provider<XMessager> messagerProvider2,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    this.injectionAnnotationsProvider = injectionAnnotationsProvider;
    this.messagerProvider2 = messagerProvider2;
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
  }

  @Override
  public f_2 get() {
    // Construction has to come first because the three fields are assigned only after it returns,
    // so the constructor itself cannot rely on them.
    f_2 instance = newInstance(injectionAnnotationsProvider.get(), messagerProvider2.get());
    h0_2.injectMessager(instance, messagerProvider.get());
    h0_2.injectCompilerOptions(instance, compilerOptionsProvider.get());
    h0_2.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    return instance;
  }

  public static g_2 create(
      Provider<InjectionAnnotations> injectionAnnotationsProvider,
      Provider<XMessager> messagerProvider2,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    return new g_2(injectionAnnotationsProvider, messagerProvider2, messagerProvider, compilerOptionsProvider, superficialValidatorProvider);
  }

  /**
   * A static path that builds an f_2 from values already in hand. It does no field injection, so
   * callers must run the three h0_2 setters themselves.
   */
  public static f_2 newInstance(InjectionAnnotations injectionAnnotations,
      XMessager messager) {
    return new f_2(injectionAnnotations, messager);
  }
}
