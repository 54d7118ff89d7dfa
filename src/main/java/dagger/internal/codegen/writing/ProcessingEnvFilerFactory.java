/*
 * Supplies CodeWriter objects to the injection graph. get() fetches the processing environment and
 * filer from the stored providers on each call and passes them to newInstance, which constructs a
 * new CodeWriter every time. create only wraps the providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.spi.shaded.androidx.room.compiler.processing.XFiler;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;
import inject.Provider;

@DaggerGenerated
public final class ProcessingEnvFilerFactory implements Factory<CodeWriter> {
  private final Provider<XProcessingEnv> processingEnvProvider;

  private final Provider<XFiler> filerProvider;

  public ProcessingEnvFilerFactory(Provider<XProcessingEnv> processingEnvProvider,
      Provider<XFiler> filerProvider) {
    this.processingEnvProvider = processingEnvProvider;
    this.filerProvider = filerProvider;
  }

  @Override
  public CodeWriter get() {
    // Environment comes before filer here, which is the reverse of the SourceFileWriter factory,
    // so argument order must follow this constructor.
    return newInstance(processingEnvProvider.get(), filerProvider.get());
  }

  public static ProcessingEnvFilerFactory create(Provider<XProcessingEnv> processingEnvProvider,
      Provider<XFiler> filerProvider) {
    return new ProcessingEnvFilerFactory(processingEnvProvider, filerProvider);
  }

  public static CodeWriter newInstance(XProcessingEnv processingEnv, XFiler filer) {
    return new CodeWriter(processingEnv, filer);
  }
}
