/*
 * Implements Dagger's MembersInjector for OpenFileFragment. It holds one Provider per dependency,
 * and injectMembers pulls a value from each Provider and assigns it straight to the fragment's
 * field. Each static inject method sets a single field and can be called on its own. create is a
 * factory that matches the constructor. Provider.get is called on every injection, so whether
 * fragments share an instance depends on each provider's scope.
 */
package com.welsafen.mobile.openfile;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.api.services.FileService;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class OpenFileFragmentMembersInjector implements MembersInjector<OpenFileFragment> {
  private final Provider<LegacyEventsLogger> eventsLoggerProvider;

  private final Provider<FileService> filesServiceProvider;

  private final Provider<FileDecryptor> decryptorProvider;

  private final Provider<FileRowLookup> fileRowsDbProvider;

  public OpenFileFragmentMembersInjector(
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<FileService> filesServiceProvider,
      Provider<FileDecryptor> decryptorProvider,
      Provider<FileRowLookup> fileRowsDbProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.filesServiceProvider = filesServiceProvider;
    this.decryptorProvider = decryptorProvider;
    this.fileRowsDbProvider = fileRowsDbProvider;
  }

  public static MembersInjector<OpenFileFragment> create(
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<FileService> filesServiceProvider,
      Provider<FileDecryptor> decryptorProvider,
      Provider<FileRowLookup> fileRowsDbProvider) {
    return new OpenFileFragmentMembersInjector(
        eventsLoggerProvider,
        filesServiceProvider,
        decryptorProvider,
        fileRowsDbProvider);
  }

  /**
   * The fields are assigned directly, so they must stay non-private and visible from this package
   * for these assignments to compile.
   */
  @Override
  public void injectMembers(OpenFileFragment instance) {
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectFilesService(instance, filesServiceProvider.get());
    injectDecryptor(instance, decryptorProvider.get());
    injectFileRowsDb(instance, fileRowsDbProvider.get());
  }

  public static void injectEventsLogger(OpenFileFragment instance,
      LegacyEventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectFilesService(OpenFileFragment instance, FileService filesService) {
    instance.filesService = filesService;
  }

  public static void injectDecryptor(OpenFileFragment instance, FileDecryptor decryptor) {
    instance.decryptor = decryptor;
  }

  public static void injectFileRowsDb(OpenFileFragment instance, FileRowLookup fileRowsDb) {
    instance.fileRowsDb = fileRowsDb;
  }
}
