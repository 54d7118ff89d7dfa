/*
 * Supplies InjectBindingProcessingStep instances on request: get() builds one from the registry
 * through its constructor, then sets the messager, compiler options and superficial validator
 * through ProcessingStepMembersInjector before returning it. Each dependency is drawn from its own
 * Provider on every get() call, and the factory keeps no step instance of its own.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.codegen.binding.InjectBindingRegistry;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.spi.shaded.androidx.room.compiler.processing.XMessager;
import inject.Provider;

@DaggerGenerated
public final class InjectBindingProcessingStepFactory implements Factory<InjectBindingProcessingStep> {
  private final Provider<InjectBindingRegistry> injectBindingRegistryProvider;

  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  public InjectBindingProcessingStepFactory(
      Provider<InjectBindingRegistry> injectBindingRegistryProvider,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    this.injectBindingRegistryProvider = injectBindingRegistryProvider;
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
  }

  @Override
  public InjectBindingProcessingStep get() {
    // The constructor runs first because the three member setters below need an existing instance,
    // so the step is only complete once all of them have run.
    InjectBindingProcessingStep instance = newInstance(injectBindingRegistryProvider.get());
    ProcessingStepMembersInjector.injectMessager(instance, messagerProvider.get());
    ProcessingStepMembersInjector.injectCompilerOptions(instance, compilerOptionsProvider.get());
    ProcessingStepMembersInjector.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that stores the providers without calling them, so no
   * dependency is resolved until get() runs.
   */
  public static InjectBindingProcessingStepFactory create(
      Provider<InjectBindingRegistry> injectBindingRegistryProvider,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider) {
    return new InjectBindingProcessingStepFactory(injectBindingRegistryProvider, messagerProvider, compilerOptionsProvider, superficialValidatorProvider);
  }

  /**
   * Builds a step with only the registry, so callers using this directly must set the messager,
   * options and validator themselves.
   */
  public static InjectBindingProcessingStep newInstance(InjectBindingRegistry injectBindingRegistry) {
    return new InjectBindingProcessingStep(injectBindingRegistry);
  }
}
