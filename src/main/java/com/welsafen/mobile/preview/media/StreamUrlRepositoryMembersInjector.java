/*
 * Dagger members injector that fills the five @Inject fields of an existing StreamUrlRepository.
 * injectMembers queries each provider once per call and assigns the values through the static
 * setters. StreamUrlRepositoryFactory calls those setters directly after constructing a
 * repository. The setters write straight to the package-private fields, so they only work from
 * within this package.
 */
package com.welsafen.mobile.preview.media;

import android.content.Context;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.FileRowResolver;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.openfile.FileDecryptor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class StreamUrlRepositoryMembersInjector implements MembersInjector<StreamUrlRepository> {
  private final Provider<FileService> filesServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileDecryptor> decryptorProvider;

  private final Provider<SessionUserProvider> userSettingsProvider;

  private final Provider<FileRowResolver> storageProvider;

  /**
   * Only stores the providers. Nothing is looked up until injectMembers runs.
   */
  public StreamUrlRepositoryMembersInjector(Provider<FileService> filesServiceProvider,
      Provider<Context> contextProvider, Provider<FileDecryptor> decryptorProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<FileRowResolver> storageProvider) {
    this.filesServiceProvider = filesServiceProvider;
    this.contextProvider = contextProvider;
    this.decryptorProvider = decryptorProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Static entry point that wraps the five providers, with the same argument order as the
   * constructor.
   */
  public static MembersInjector<StreamUrlRepository> create(
      Provider<FileService> filesServiceProvider, Provider<Context> contextProvider,
      Provider<FileDecryptor> decryptorProvider, Provider<SessionUserProvider> userSettingsProvider,
      Provider<FileRowResolver> storageProvider) {
    return new StreamUrlRepositoryMembersInjector(filesServiceProvider, contextProvider, decryptorProvider, userSettingsProvider, storageProvider);
  }

  @Override
  public void injectMembers(StreamUrlRepository instance) {
    // Each call gets fresh values from the providers, so injecting the same repository twice
    // replaces all five fields.
    injectFilesService(instance, filesServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectDecryptor(instance, decryptorProvider.get());
    injectUserSettings(instance, userSettingsProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Each static setter assigns one field and does no null check, so a null from a provider is
   * stored as is.
   */
  public static void injectFilesService(StreamUrlRepository instance, FileService filesService) {
    instance.filesService = filesService;
  }

  public static void injectContext(StreamUrlRepository instance, Context context) {
    instance.context = context;
  }

  public static void injectDecryptor(StreamUrlRepository instance, FileDecryptor decryptor) {
    instance.decryptor = decryptor;
  }

  public static void injectUserSettings(StreamUrlRepository instance,
      SessionUserProvider userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectStorage(StreamUrlRepository instance, FileRowResolver storage) {
    instance.storage = storage;
  }
}
