/*
 * Dagger members injector that sets the mainThreadHandler field of a FilePickerProxy.
 * injectMembers resolves a handler from the provider and hands it to the static setter, which
 * generated code can also call directly with an already resolved handler.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.utils.MainThreadHandler;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilePickerProxyMembersInjector implements dagger.MembersInjector<FilePickerProxy> {
  private final javax.inject.Provider<MainThreadHandler> mainThreadHandlerProvider;

  public FilePickerProxyMembersInjector(javax.inject.Provider<MainThreadHandler> mainThreadHandlerProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
  }

  public static dagger.MembersInjector<FilePickerProxy> create(
      javax.inject.Provider<MainThreadHandler> mainThreadHandlerProvider) {
    return new FilePickerProxyMembersInjector(mainThreadHandlerProvider);
  }

  @Override
  public void injectMembers(FilePickerProxy instance) {
    // Provider.get() runs on each injection, so the handler is resolved when a proxy is injected
    // rather than when this injector is built.
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
  }

  public static void injectMainThreadHandler(FilePickerProxy instance,
      MainThreadHandler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }
}
