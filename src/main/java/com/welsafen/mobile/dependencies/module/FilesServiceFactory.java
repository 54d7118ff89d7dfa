/*
 * Dagger factory that builds a FileService from AppModule. Each time get() runs, it pulls a
 * Context from an injected Provider and passes the module and that Context to the static
 * provideFilesService helper.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.api.services.FileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesServiceFactory implements Factory<FileService> {
  private final AppModule module;

  // Held as a Provider rather than a Context, so the Context is not looked up until get() is
  // called.
  private final Provider<Context> contextProvider;

  public FilesServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileService get() {
    // The Context is fetched anew on each call; whether it is the same object depends on the
    // Provider.
    return provideFilesService(module, contextProvider.get());
  }

  public static FilesServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new FilesServiceFactory(module, contextProvider);
  }

  public static FileService provideFilesService(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesService(context));
  }
}
