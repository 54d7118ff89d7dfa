/*
 * Builds w_2 objects from three providers, for q3_2, compileroption.a_2 and i1_2.b_2. get resolves
 * all three and hands them, in that order, to newInstance, which calls the w_2 constructor.
 */
package dagger.internal.codegen.bindinggraphvalidation;

import dagger.internal.codegen.binding.q3_2;
import dagger.internal.codegen.validation.i1_2;

@dagger.internal.b_2
public final class x_2 implements dagger.internal.e_2<w_2> {
  private final rq.a_2<q3_2> methodSignatureFormatterProvider;

  private final rq.a_2<dagger.internal.codegen.compileroption.a_2> compilerOptionsProvider;

  private final rq.a_2<i1_2.b_2> diagnosticMessageGeneratorFactoryProvider;

  public x_2(
      rq.a_2<q3_2> methodSignatureFormatterProvider,
      rq.a_2<dagger.internal.codegen.compileroption.a_2> compilerOptionsProvider,
      rq.a_2<i1_2.b_2> diagnosticMessageGeneratorFactoryProvider) {
    this.methodSignatureFormatterProvider = methodSignatureFormatterProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.diagnosticMessageGeneratorFactoryProvider = diagnosticMessageGeneratorFactoryProvider;
  }

  @Override
  public w_2 get() {
    // Each call queries all three providers afresh and constructs a new w_2, so no instance is
    // kept between calls.
    return newInstance(
        methodSignatureFormatterProvider.get(),
        compilerOptionsProvider.get(),
        diagnosticMessageGeneratorFactoryProvider.get());
  }

  public static x_2 create(
      rq.a_2<q3_2> methodSignatureFormatterProvider,
      rq.a_2<dagger.internal.codegen.compileroption.a_2> compilerOptionsProvider,
      rq.a_2<i1_2.b_2> diagnosticMessageGeneratorFactoryProvider) {
    // Only stores the providers; none is queried until get is called.
    return new x_2(methodSignatureFormatterProvider, compilerOptionsProvider, diagnosticMessageGeneratorFactoryProvider);
  }

  public static w_2 newInstance(
      q3_2 methodSignatureFormatter, dagger.internal.codegen.compileroption.a_2 compilerOptions,
      i1_2.b_2 diagnosticMessageGeneratorFactory) {
    // Lets a caller that already holds the three values skip the providers; the argument order
    // must match the w_2 constructor.
    return new w_2(methodSignatureFormatter, compilerOptions, diagnosticMessageGeneratorFactory);
  }
}
