package com.welsafen.mobile.persistance;

import android.content.Context;

/**
 * Helper class that holds the {@link DirectoryDbHelper} instance, and it provides lazy
 * initialization of the class.
 */
public final class DirDbHelperProvider {

  /**
   * Internal interface, used for {@link DirectoryDbHelper} building.
   */
  public interface DirDbHelperFactory {

    DirectoryDbHelper create(Context context);

  }

  private final Context context;
  private final DirDbHelperFactory dirHelperFactory;
  private DirectoryDbHelper dirDbHelper;

  public DirDbHelperProvider(Context context) {
    // The default factory builds the helper on the application context, not on the context passed
    // in.
    this(context, ctx -> new DirectoryDbHelper(ctx.getApplicationContext()));
  }

  public DirDbHelperProvider(Context context, DirDbHelperFactory dirHelperFactory) {
    this.context = context;
    this.dirHelperFactory = dirHelperFactory;
  }

  /**
   * Initialize {@link DirectoryDbHelper} if it's not initialized already, or it's closed.
   * If it's already initialized, then it keeps the same instance.
   */
  private synchronized void init() {
    // Checked again under the lock, so two threads that both saw a missing or closed helper create
    // only one.
    if (dirDbHelper == null || !dirDbHelper.isOpen()) {
      dirDbHelper = dirHelperFactory.create(context);
    }
  }

  /**
   * Closes {@link DirectoryDbHelper} only if it's open and initialized.
   */
  public synchronized void close() {
    if (dirDbHelper != null && dirDbHelper.isOpen()) {
      dirDbHelper.close();
      // Nulled so the next get() builds a fresh helper instead of returning the closed one.
      dirDbHelper = null;
    }
  }

  /**
   * Returns {@link DirectoryDbHelper}, either it's the same, already initialized instance,
   * or performs the initialization the first time {@link #get()} method is called.
   *
   * @return The {@link DirectoryDbHelper}
   */
  public synchronized DirectoryDbHelper get() {
    // A closed helper is replaced with a new one, never reopened.
    if (dirDbHelper == null || !dirDbHelper.isOpen()) {
      init();
    }
    return dirDbHelper;
  }

}
