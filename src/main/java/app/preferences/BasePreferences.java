package app.preferences;

import android.content.SharedPreferences;

/**
 * Base of the small preference wrappers: typed reads with a default, and writes that are
 * applied at once (asynchronously, like SharedPreferences.Editor.apply).
 */
public abstract class BasePreferences {

  private final SharedPreferences prefs;

  protected BasePreferences(final SharedPreferences prefs) {
    this.prefs = prefs;
  }

  protected boolean getBoolean(final String key, final boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  protected int getInt(final String key, final int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  protected long getLong(final String key, final long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  protected void setNewValue(final String key, final boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  protected void setNewValue(final String key, final int value) {
    prefs.edit().putInt(key, value).apply();
  }

  protected void setNewValue(final String key, final long value) {
    prefs.edit().putLong(key, value).apply();
  }
}
