/*
 * Dagger factory for StreamUrlRepository. Each get call builds a new instance with the no-argument
 * constructor, then fills its five @Inject fields through the static setters of
 * StreamUrlRepositoryMembersInjector. Each provider's get is called once per call, in the same
 * field order that injectMembers uses. create and the constructor only store the providers. No
 * provider is queried until get runs.
 */
package com.welsafen.mobile.preview.media;

import android.content.Context;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.FileRowResolver;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.openfile.FileDecryptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class StreamUrlRepositoryFactory implements Factory<StreamUrlRepository> {
  private final Provider<FileService> filesServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileDecryptor> decryptorProvider;

  private final Provider<SessionUserProvider> userSettingsProvider;

  private final Provider<FileRowResolver> storageProvider;

  public StreamUrlRepositoryFactory(Provider<FileService> filesServiceProvider,
      Provider<Context> contextProvider, Provider<FileDecryptor> decryptorProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<FileRowResolver> storageProvider) {
    this.filesServiceProvider = filesServiceProvider;
    this.contextProvider = contextProvider;
    this.decryptorProvider = decryptorProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public StreamUrlRepository get() {
    // The constructor sets no fields, so the five fields are null until the injections below run.
    StreamUrlRepository instance = newInstance();
    StreamUrlRepositoryMembersInjector.injectFilesService(instance, filesServiceProvider.get());
    StreamUrlRepositoryMembersInjector.injectContext(instance, contextProvider.get());
    StreamUrlRepositoryMembersInjector.injectDecryptor(instance, decryptorProvider.get());
    StreamUrlRepositoryMembersInjector.injectUserSettings(instance, userSettingsProvider.get());
    StreamUrlRepositoryMembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers, with the same argument order as the
   * constructor.
   */
  public static StreamUrlRepositoryFactory create(Provider<FileService> filesServiceProvider,
      Provider<Context> contextProvider, Provider<FileDecryptor> decryptorProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<FileRowResolver> storageProvider) {
    return new StreamUrlRepositoryFactory(filesServiceProvider, contextProvider, decryptorProvider, userSettingsProvider, storageProvider);
  }

  /**
   * Returns a bare instance whose fields stay null until something injects them.
   */
  public static StreamUrlRepository newInstance() {
    return new StreamUrlRepository();
  }
}
