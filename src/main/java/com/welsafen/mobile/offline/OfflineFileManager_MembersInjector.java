/*
 * Sets the context field of an OfflineFileManager that already exists, either through
 * injectMembers, which asks the provider for a Context, or through the static injectContext, which
 * takes one directly.
 */
package com.welsafen.mobile.offline;

@dagger.internal.DaggerGenerated
public final class OfflineFileManager_MembersInjector implements dagger.MembersInjector<OfflineFileManager> {
  private final javax.inject.Provider<android.content.Context> contextProvider;

  public OfflineFileManager_MembersInjector(javax.inject.Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<OfflineFileManager> create(javax.inject.Provider<android.content.Context> contextProvider) {
    return new OfflineFileManager_MembersInjector(contextProvider);
  }

  public static void injectContext(OfflineFileManager instance, android.content.Context context) {
    // Direct assignment needs context to stay non-private and this class to stay in the same
    // package.
    instance.context = context;
  }

  @Override
  public void injectMembers(OfflineFileManager instance) {
    OfflineFileManager_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
