package com.welsafen.mobile;

import com.welsafen.mobile.utils.MainThreadHandler;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilePickerProxyMembersInjector implements po.b_2<FilePickerProxy> {
  private final rq.a_2<MainThreadHandler> mainThreadHandlerProvider;

  public FilePickerProxyMembersInjector(rq.a_2<MainThreadHandler> mainThreadHandlerProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
  }

  public static po.b_2<FilePickerProxy> create(
      rq.a_2<MainThreadHandler> mainThreadHandlerProvider) {
    return new FilePickerProxyMembersInjector(mainThreadHandlerProvider);
  }

  @Override
  public void injectMembers(FilePickerProxy instance) {
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
  }

  // Static, so a component can assign the field directly. The field must stay non-private for this
  // write.
  public static void injectMainThreadHandler(FilePickerProxy instance,
      MainThreadHandler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }
}
