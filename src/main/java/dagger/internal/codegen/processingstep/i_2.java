/*
 * Builds h_2 objects from an XMessager and an AnyBindingMethodValidator, then completes them with
 * the same three field injections that the g0_2 members injector performs. get() resolves the two
 * constructor arguments and constructs the object through newInstance(). It then passes the result
 * to h0_2's static setters for messager, compiler options and superficial validator. The factory
 * holds only providers, so each get() call resolves every dependency again and returns a newly
 * constructed h_2.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.Factory;
import dagger.internal.b_2;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.internal.codegen.validation.AnyBindingMethodValidator;
import dagger.spi.shaded.androidx.room.compiler.processing.XMessager;
import inject.Provider;

@b_2
public final class i_2 implements Factory<h_2> {
  /**
   * Supplies the constructor's XMessager, while messagerProvider below supplies the injected
   * messager field. Keeping both lets the two come from different bindings.
   */
  private final Provider<XMessager> messagerProvider2;

  private final Provider<AnyBindingMethodValidator> anyBindingMethodValidatorProvider;

  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  public i_2(Provider<XMessager> messagerProvider2,
      Provider<AnyBindingMethodValidator> anyBindingMethodValidatorProvider,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    this.messagerProvider2 = messagerProvider2;
    this.anyBindingMethodValidatorProvider = anyBindingMethodValidatorProvider;
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
  }

  @Override
  public h_2 get() {
    // Constructor arguments are resolved before any field provider, and the field setters run only
    // after construction, so h_2's constructor never sees the injected fields.
    h_2 instance = newInstance(messagerProvider2.get(), anyBindingMethodValidatorProvider.get());
    h0_2.injectMessager(instance, messagerProvider.get());
    h0_2.injectCompilerOptions(instance, compilerOptionsProvider.get());
    h0_2.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    return instance;
  }

  /**
   * Behaves exactly like the public constructor, taking the providers in the same order and
   * storing them without resolving any.
   */
  public static i_2 create(
      Provider<XMessager> messagerProvider2,
      Provider<AnyBindingMethodValidator> anyBindingMethodValidatorProvider,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    return new i_2(messagerProvider2, anyBindingMethodValidatorProvider, messagerProvider, compilerOptionsProvider, superficialValidatorProvider);
  }

  /**
   * Builds an h_2 without field injection. Callers using this path directly must apply the h0_2
   * setters before the object is complete.
   */
  public static h_2 newInstance(XMessager messager,
      AnyBindingMethodValidator anyBindingMethodValidator) {
    return new h_2(messager, anyBindingMethodValidator);
  }
}
