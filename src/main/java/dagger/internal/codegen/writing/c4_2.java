/*
 * Supplies b4_2 objects: each get() reads one value from each of two providers and passes both to
 * newInstance, which calls the b4_2 constructor. Nothing is cached here, so repeated get() calls
 * build distinct b4_2 objects.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import inject.Provider;

@DaggerGenerated
public final class c4_2 implements Factory<b4_2> {
  private final Provider<b4_2.b_2> perGeneratedFileCacheProvider;

  private final Provider<j2_2> topLevelImplementationProvider;

  public c4_2(
      Provider<b4_2.b_2> perGeneratedFileCacheProvider,
      Provider<j2_2> topLevelImplementationProvider) {
    this.perGeneratedFileCacheProvider = perGeneratedFileCacheProvider;
    this.topLevelImplementationProvider = topLevelImplementationProvider;
  }

  /**
   * Static equivalent of the constructor; it only stores the providers and does not call them.
   */
  public static c4_2 create(
      Provider<b4_2.b_2> perGeneratedFileCacheProvider,
      Provider<j2_2> topLevelImplementationProvider) {
    return new c4_2(perGeneratedFileCacheProvider, topLevelImplementationProvider);
  }

  // The cache argument is untyped and cast to the constructor's parameter type.
  public static b4_2 newInstance(
      Object perGeneratedFileCache,
      j2_2 topLevelImplementation) {
    return new b4_2((b4_2.b_2) perGeneratedFileCache, topLevelImplementation);
  }

  @Override
  public b4_2 get() {
    // Both providers are called on every get(); whether those values are shared between calls is
    // up to the providers.
    return newInstance(perGeneratedFileCacheProvider.get(), topLevelImplementationProvider.get());
  }
}
