/*
 * Sets each of FragmentOffline's four injected dependencies by assigning the given object straight
 * to the matching field. It has only static methods and a private constructor. Callers pass the
 * fragment and the value. The order of the calls does not matter, since each method writes a
 * different field.
 */
package com.welsafen.mobile;

import com.squareup.picasso.Picasso;
import com.welsafen.mobile.actions.purge.PurgeDialogController;
import com.welsafen.mobile.actions.remove.RemoveFilesController;

import dagger.internal.DaggerGenerated;
import talreno.FileUpdateSizeWarning;

/**
 * Writes FragmentOffline's @Inject fields by direct assignment, so those fields cannot be private
 * and the fragment must stay in this package.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentOfflineInjector_Factory {
  private FragmentOfflineInjector_Factory() {
  }

  public static void injectPicasso(FragmentOffline instance, Picasso picasso) {
    // No check is made, so whatever is passed, null included, is stored as given.
    instance.picasso = picasso;
  }

  public static void injectUpdatePresenter(FragmentOffline instance, FileUpdateSizeWarning updatePresenter) {
    instance.updatePresenter = updatePresenter;
  }

  public static void injectRemoveOfflineFilesPresenter(FragmentOffline instance, RemoveFilesController removeOfflineFilesPresenter) {
    instance.removeOfflineFilesPresenter = removeOfflineFilesPresenter;
  }

  public static void injectPurgePresenter(FragmentOffline instance, PurgeDialogController purgePresenter) {
    instance.purgePresenter = purgePresenter;
  }
}
