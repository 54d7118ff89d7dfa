/*
 * Fills the messager, compiler options and superficial validator fields of an existing g0_2.
 * injectMembers() takes one value from each stored provider and hands it to the matching static
 * setter. The factories in this package call the same setters directly on objects they have just
 * built. The setters take Object and cast it to the raw g0_2 type, so any other argument fails
 * with ClassCastException, and the type parameter T plays no part in them.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.b_2;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.spi.shaded.androidx.room.compiler.processing.XMessager;
import dagger.spi.shaded.androidx.room.compiler.processing.t_2;
import injector.DaggerMembersInjector;
import inject.Provider;

@b_2
public final class h0_2<T extends t_2> implements DaggerMembersInjector<g0_2<T>> {
  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  public h0_2(Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
  }

  @Override
  public void injectMembers(g0_2<T> instance) {
    // Providers are queried again on each call, so injecting the same instance twice can replace
    // its earlier values.
    injectMessager(instance, messagerProvider.get());
    injectCompilerOptions(instance, compilerOptionsProvider.get());
    injectSuperficialValidator(instance, superficialValidatorProvider.get());
  }

  public static <T extends t_2> DaggerMembersInjector<g0_2<T>> create(
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    return new h0_2<T>(messagerProvider, compilerOptionsProvider, superficialValidatorProvider);
  }

  public static <T extends t_2> void injectCompilerOptions(Object instance,
      CompilerOptions compilerOptions) {
    ((g0_2)instance).compilerOptions = compilerOptions;
  }

  public static <T extends t_2> void injectMessager(Object instance,
      XMessager messager) {
    ((g0_2)instance).messager = messager;
  }

  /**
   * Unlike the other setters, the value also arrives as Object and is cast to
   * SuperficialValidator. Any other type throws ClassCastException, while null passes the cast and
   * is stored.
   */
  public static <T extends t_2> void injectSuperficialValidator(Object instance,
      Object superficialValidator) {
    ((g0_2)instance).superficialValidator = (SuperficialValidator)superficialValidator;
  }
}
