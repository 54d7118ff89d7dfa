package app.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Provides a readable or writable {@link SQLiteDatabase} and a table name prefix.
 */
public interface DatabaseHolder {

  /**
   * Interface fields are implicitly public, static and final, so all implementations share this
   * prefix.
   */
  String TABLE_PREFIX = "ExoPlayer";

  /** Returns a readable database. */
  public SQLiteDatabase getReadableDatabase();

  /** Returns a writable database. */
  public SQLiteDatabase getWritableDatabase();
}
