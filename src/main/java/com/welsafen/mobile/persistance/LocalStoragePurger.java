/*
 * Deletes a user's local copies of cloud data: the files root directory, the cache directory, the
 * decrypted folders, optionally the upload directory, and the HTTP cache. It then either drops the
 * user's directory lookup table or removes only its local-file entries. PurgeTargets chooses the
 * user, the domain, the stores to wipe and whether the table is dropped; purge carries out the
 * deletions. The first two entry points read the current user from preferences, while wipe takes
 * the user and domain as arguments and always drops the table and the uploads.
 */
package com.welsafen.mobile.persistance;

import android.content.Context;

import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.sidenav.FileStoreModel;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.mobile.utils.AppUtils;

import app.storage.LocalCloudPaths;
import app.terms.model.UserPrefsFacade;
import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Cache;
import org.koin.java.KoinJavaComponent;

public final class LocalStoragePurger {

  /**
   * Wipes the current domain only if its filestore lookup table lists at least one public store;
   * otherwise nothing is deleted.
   */
  public static void cleanupAllCurrentFilestores(boolean includeUploads) {
    PurgeTargets targets = PurgeTargets.allFilestores(new LegacyUserProvider(WelsafenAppObj.context).get(),
        WelsafenAppObj.getDirDbHelper());
    purge(targets, WelsafenAppObj.context, WelsafenAppObj.getDirDbHelper(), includeUploads);
  }

  /**
   * Always wipes the current domain, keeping the upload directory and the lookup table rows other
   * than local files.
   */
  public static void cleanupCurrentStorage() {

    PurgeTargets targets = PurgeTargets.currentFilestore(new LegacyUserProvider(WelsafenAppObj.context).get());
    purge(targets, WelsafenAppObj.context, WelsafenAppObj.getDirDbHelper(), false);

  }

  /**
   * Empties the OkHttp Cache taken from Koin; an IOException is only logged.
   */
  private static void clearCache() {
    try {
      Cache cache = KoinJavaComponent.get(Cache.class);
      cache.evictAll();
    } catch (IOException e) {
      Timber.tag("PurgeLocalStorage").e("failed to evict all");
    }
  }

  /**
   * An empty target set deletes nothing, not even the cache. Every entry is built from
   * targets.domain, and PurgeFileStore equality goes by domain, so the set holds at most one entry
   * and the body runs at most once.
   */
  private static void purge(PurgeTargets targets, Context context, DirectoryDbHelper dbHelper, Boolean wipeUploads) {
    for (PurgeFileStore toWipe : targets.wipeMeSet) {
      String filesRootDir = LocalCloudPaths.getFilesRootDir(context, targets.username, toWipe.getFsNameForLocalFilesystem());
      FileOperations.deleteRecursively(new java.io.File(filesRootDir));

      String cacheRootDir = LocalCloudPaths.getCacheRootDir(context, targets.username, targets.domain);
      FileOperations.deleteRecursively(new java.io.File(cacheRootDir));

      FileOperations.deleteRecursively(AppUtils.getInternalDecryptedFolder(context));
      FileOperations.deleteRecursively(AppUtils.getExternalDecryptedDirectory(context));

      if (wipeUploads) {
        File uploadDir = UploadFiles.getUploadDir(context, targets.username, targets.domain);
        FileOperations.deleteRecursively(uploadDir);
      }
      clearCache();
      // dropDb removes the whole table (used by wipe); otherwise only the local-file entries of
      // the table are removed.
      String dirLookupTable = LookupTableNames.dirLookupTable(targets.domain, targets.username);
      if (targets.dropDb) {
        dbHelper.tryDroppingTable(dirLookupTable);
      } else {
        dbHelper.tryDroppingLocalFiles(dirLookupTable);
      }
    }
  }

  public static void wipe(String userName, String domain) {
    PurgeTargets targets = PurgeTargets.allFilestoresWithDbWipe(userName, domain, WelsafenAppObj.getDirDbHelper());
    purge(targets, WelsafenAppObj.context, WelsafenAppObj.getDirDbHelper(), true);
  }

  public static final class PurgeTargets {
    final String username;
    final String domain;
    final HashSet<PurgeFileStore> wipeMeSet;
    final boolean dropDb;

    private PurgeTargets(String userName, String domain, HashSet<PurgeFileStore> wipeMeSet, boolean dropDb) {
      this.username = userName;
      this.domain = domain;
      this.wipeMeSet = wipeMeSet;
      this.dropDb = dropDb;
    }

    public static PurgeTargets allFilestores(UserPrefsFacade userPrefsFacade, DirectoryDbHelper dbHelper) {
      // Empty strings are used when the preferences hold no username or domain.
      return allFilestores(userPrefsFacade.getUsername(""), userPrefsFacade.getDomain(""), dbHelper, false);
    }

    public static PurgeTargets allFilestoresWithDbWipe(String username, String domain, DirectoryDbHelper dbHelper) {
      return allFilestores(username, domain, dbHelper, true);
    }

    private static PurgeTargets allFilestores(String username, String domain, DirectoryDbHelper dbHelper, boolean dropDb) {
      HashSet<PurgeFileStore> wipeMeSet = new HashSet<>();
      String currentFileStoresLookupTableName = LookupTableNames.filestoresLookupTable(domain, username);
      List<FileStoreModel> stores = dbHelper.getEccFileStoresFromDomain(domain, currentFileStoresLookupTableName);
      for (FileStoreModel store : stores) {
        // All public stores add an entry with the same domain, and the HashSet folds them into
        // one.
        if (store.isPublicFileStore()) {
          wipeMeSet.add(new PurgeFileStore(domain));
        }
      }
      return new PurgeTargets(username, domain, wipeMeSet, dropDb);
    }

    public static PurgeTargets currentFilestore(UserPrefsFacade userPrefsFacade) {
      HashSet<PurgeFileStore> wipeMeSet = new HashSet<>();
      wipeMeSet.add(new PurgeFileStore(userPrefsFacade.getDomain("")));
      return new PurgeTargets(userPrefsFacade.getUsername(""), userPrefsFacade.getDomain(""), wipeMeSet, false);
    }
  }

  /**
   * Equality and hash code both come from domain, which must not be null or both methods throw.
   */
  public static final class PurgeFileStore {
    String domain;

    public PurgeFileStore(String domain) {
      this.domain = domain;
    }

    public String getFsNameForLocalFilesystem() {
      return domain;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      PurgeFileStore that = (PurgeFileStore) o;
      return domain.equals(that.domain);
    }

    @Override
    public int hashCode() {
      // Equal domains give equal hashes, as the HashSet in PurgeTargets requires.
      return domain.hashCode() * 31 * 31;
    }
  }
}
