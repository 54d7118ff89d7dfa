/*
 * Builds t_2 objects from two providers, one for x0_2 and one for compileroption.a_2. create only
 * stores the providers, and get resolves both and passes them through newInstance to the t_2
 * constructor.
 */
package dagger.internal.codegen.bindinggraphvalidation;

import dagger.internal.codegen.binding.x0_2;

@dagger.internal.b_2
public final class v_2 implements dagger.internal.e_2<t_2> {
  private final rq.a_2<x0_2> bindingDeclarationFormatterProvider;

  private final rq.a_2<dagger.internal.codegen.compileroption.a_2> compilerOptionsProvider;

  public v_2(
      rq.a_2<x0_2> bindingDeclarationFormatterProvider,
      rq.a_2<dagger.internal.codegen.compileroption.a_2> compilerOptionsProvider) {
    this.bindingDeclarationFormatterProvider = bindingDeclarationFormatterProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
  }

  @Override
  public t_2 get() {
    // Both providers are queried on each call and a new t_2 is constructed, so nothing is cached
    // between calls.
    return newInstance(bindingDeclarationFormatterProvider.get(), compilerOptionsProvider.get());
  }

  public static v_2 create(
      rq.a_2<x0_2> bindingDeclarationFormatterProvider,
      rq.a_2<dagger.internal.codegen.compileroption.a_2> compilerOptionsProvider) {
    return new v_2(bindingDeclarationFormatterProvider, compilerOptionsProvider);
  }

  public static t_2 newInstance(
      x0_2 bindingDeclarationFormatter, dagger.internal.codegen.compileroption.a_2 compilerOptions) {
    return new t_2(bindingDeclarationFormatter, compilerOptions);
  }
}
