/*
 * Builds j_2 objects in two phases: constructor arguments first, then field injection. get()
 * resolves an f0_2, a validation-package h0_2 and an XMessager, and builds the object through
 * newInstance(). It then hands the object to the processingstep h0_2's static setters, which cast
 * it to g0_2 and assign messager, compiler options and superficial validator. Two different
 * classes named h0_2 are used here, so the validation one is always written with its full package
 * name.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.Factory;
import dagger.internal.b_2;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.internal.codegen.validation.f0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.XMessager;
import inject.Provider;

@b_2
public final class k_2 implements Factory<j_2> {
  private final Provider<f0_2> methodValidatorProvider;

  /**
   * Fully qualified because the plain name h0_2 in this file refers to the same-package class
   * whose setters get() calls.
   */
  private final Provider<dagger.internal.codegen.validation.h0_2> parameterValidatorProvider;

  /**
   * Supplies the constructor's XMessager, kept apart from messagerProvider, which supplies the
   * field set after construction.
   */
  private final Provider<XMessager> messagerProvider2;

  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  public k_2(Provider<f0_2> methodValidatorProvider,
      Provider<dagger.internal.codegen.validation.h0_2> parameterValidatorProvider,
      Provider<XMessager> messagerProvider2,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    this.methodValidatorProvider = methodValidatorProvider;
    this.parameterValidatorProvider = parameterValidatorProvider;
    this.messagerProvider2 = messagerProvider2;
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
  }

  @Override
  public j_2 get() {
    // Arguments are fetched in newInstance's parameter order, validators first and messager last.
    // Every provider is queried again on each get() call.
    j_2 instance = newInstance(methodValidatorProvider.get(), parameterValidatorProvider.get(), messagerProvider2.get());
    h0_2.injectMessager(instance, messagerProvider.get());
    h0_2.injectCompilerOptions(instance, compilerOptionsProvider.get());
    h0_2.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    return instance;
  }

  public static k_2 create(
      Provider<f0_2> methodValidatorProvider,
      Provider<dagger.internal.codegen.validation.h0_2> parameterValidatorProvider,
      Provider<XMessager> messagerProvider2,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    return new k_2(methodValidatorProvider, parameterValidatorProvider, messagerProvider2, messagerProvider, compilerOptionsProvider, superficialValidatorProvider);
  }

  /**
   * Builds a j_2 from resolved values without field injection, so messager, compiler options and
   * superficial validator stay unset until the h0_2 setters run.
   */
  public static j_2 newInstance(f0_2 methodValidator,
      dagger.internal.codegen.validation.h0_2 parameterValidator, XMessager messager) {
    return new j_2(methodValidator, parameterValidator, messager);
  }
}
