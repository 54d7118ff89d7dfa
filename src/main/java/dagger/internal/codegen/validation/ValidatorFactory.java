/*
 * Builds ComponentValidator instances from five providers: compiler options, method signature
 * formatter, component hierarchy validator, injection annotations and superficial validation. The
 * constructor only stores the providers, and each get() call asks every provider for a value at
 * that moment and passes the results to newInstance. Nothing is cached here, so how often values
 * are shared or rebuilt depends on the providers passed in. create is a static shortcut for the
 * constructor, and newInstance builds a validator directly when the values are already at hand.
 */
package dagger.internal.codegen.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.codegen.base.SuperficialValidation;
import dagger.internal.codegen.binding.InjectionAnnotations;
import dagger.internal.codegen.binding.MethodSignatureFormatter;
import dagger.internal.codegen.compileroption.CompilerOptions;
import inject.Provider;

@DaggerGenerated
public final class ValidatorFactory implements Factory<ComponentValidator> {
  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<MethodSignatureFormatter> methodSignatureFormatterProvider;

  private final Provider<ComponentHierarchyValidator> componentHierarchyValidatorProvider;

  private final Provider<InjectionAnnotations> injectionAnnotationsProvider;

  private final Provider<SuperficialValidation> superficialValidationProvider;

  /**
   * Providers are kept unresolved, so none of the dependencies are created until get() is called.
   */
  public ValidatorFactory(Provider<CompilerOptions> compilerOptionsProvider,
      Provider<MethodSignatureFormatter> methodSignatureFormatterProvider,
      Provider<ComponentHierarchyValidator> componentHierarchyValidatorProvider,
      Provider<InjectionAnnotations> injectionAnnotationsProvider,
      Provider<SuperficialValidation> superficialValidationProvider) {
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.methodSignatureFormatterProvider = methodSignatureFormatterProvider;
    this.componentHierarchyValidatorProvider = componentHierarchyValidatorProvider;
    this.injectionAnnotationsProvider = injectionAnnotationsProvider;
    this.superficialValidationProvider = superficialValidationProvider;
  }

  @Override
  public ComponentValidator get() {
    // The providers are called in constructor order, once for each get() call, so every call
    // yields a new ComponentValidator even when the providers return the same objects.
    return newInstance(compilerOptionsProvider.get(), methodSignatureFormatterProvider.get(), componentHierarchyValidatorProvider.get(), injectionAnnotationsProvider.get(), superficialValidationProvider.get());
  }

  public static ValidatorFactory create(Provider<CompilerOptions> compilerOptionsProvider,
      Provider<MethodSignatureFormatter> methodSignatureFormatterProvider,
      Provider<ComponentHierarchyValidator> componentHierarchyValidatorProvider,
      Provider<InjectionAnnotations> injectionAnnotationsProvider,
      Provider<SuperficialValidation> superficialValidationProvider) {
    return new ValidatorFactory(compilerOptionsProvider, methodSignatureFormatterProvider, componentHierarchyValidatorProvider, injectionAnnotationsProvider, superficialValidationProvider);
  }

  /**
   * The hierarchy validator parameter is typed as Object and cast when the validator is built, so
   * passing any other type compiles but throws ClassCastException at that point.
   */
  public static ComponentValidator newInstance(CompilerOptions compilerOptions,
      MethodSignatureFormatter methodSignatureFormatter,
      Object componentHierarchyValidator,
      InjectionAnnotations injectionAnnotations, SuperficialValidation superficialValidation) {
    return new ComponentValidator(compilerOptions, methodSignatureFormatter, (ComponentHierarchyValidator) componentHierarchyValidator, injectionAnnotations, superficialValidation);
  }
}
