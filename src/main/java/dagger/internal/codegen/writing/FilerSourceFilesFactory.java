/*
 * Supplies SourceFileWriter objects to the injection graph. Each get() call pulls a filer, a
 * SourceFiles and a processing environment from the three stored providers and passes them to
 * newInstance, so every call builds a fresh writer. create only wraps the providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.codegen.binding.SourceFiles;
import dagger.spi.shaded.androidx.room.compiler.processing.XFiler;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;
import inject.Provider;

@DaggerGenerated
public final class FilerSourceFilesFactory implements Factory<SourceFileWriter> {
  private final Provider<XFiler> filerProvider;

  private final Provider<SourceFiles> sourceFilesProvider;

  private final Provider<XProcessingEnv> processingEnvProvider;

  public FilerSourceFilesFactory(Provider<XFiler> filerProvider,
      Provider<SourceFiles> sourceFilesProvider, Provider<XProcessingEnv> processingEnvProvider) {
    this.filerProvider = filerProvider;
    this.sourceFilesProvider = sourceFilesProvider;
    this.processingEnvProvider = processingEnvProvider;
  }

  @Override
  public SourceFileWriter get() {
    // Providers are resolved lazily here, not in the constructor, in the same order as the
    // SourceFileWriter constructor parameters.
    return newInstance(filerProvider.get(), sourceFilesProvider.get(), processingEnvProvider.get());
  }

  public static FilerSourceFilesFactory create(Provider<XFiler> filerProvider,
      Provider<SourceFiles> sourceFilesProvider, Provider<XProcessingEnv> processingEnvProvider) {
    return new FilerSourceFilesFactory(filerProvider, sourceFilesProvider, processingEnvProvider);
  }

  /**
   * Lets callers build a writer from already resolved values, bypassing the providers.
   */
  public static SourceFileWriter newInstance(XFiler filer, SourceFiles sourceFiles,
      XProcessingEnv processingEnv) {
    return new SourceFileWriter(filer, sourceFiles, processingEnv);
  }
}
