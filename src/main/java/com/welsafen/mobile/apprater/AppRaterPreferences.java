/*
 * Keeps the rate-prompt bookkeeping in a private SharedPreferences file: the first-launch time,
 * the launch count, the last-shown time and an opt-out flag. Each value is read and written
 * through the BasePreferences helpers under its own key.
 */
package com.welsafen.mobile.apprater;

import android.content.Context;
import android.content.SharedPreferences;

import app.preferences.BasePreferences;

/**
 * App rater preferences
 */
public final class AppRaterPreferences extends BasePreferences {

  private static final String DATE_FIRST_LAUNCH = "date_firstlaunch";
  private static final String LAUNCH_COUNT = "launch_count";
  private static final String DONT_SHOW_AGAIN = "dontshowagain";
  private static final String LATELY_SHOWN = "latelyShown";
  private static final String PREFS_KEY = "apprater";

  public AppRaterPreferences( final SharedPreferences prefs ) {
    super( prefs );
  }

  /**
   * Builds a new wrapper on every call. Because every instance opens the same named preferences
   * file, a value set through one is visible through another.
   */
  public static AppRaterPreferences get( final Context context ) {
    return new AppRaterPreferences( context.getSharedPreferences( PREFS_KEY, Context.MODE_PRIVATE ) );
  }

  /**
   * Returns 0 until a first-launch time has been stored. The launch count and last-shown time use
   * the same default, and the opt-out flag defaults to false.
   */
  public long getDateFirstLaunch() {
    return getLong( DATE_FIRST_LAUNCH, 0L );
  }

  public long getLatelyShown() {
    return getLong( LATELY_SHOWN, 0L );
  }

  public long getLaunchCount() {
    return getLong( LAUNCH_COUNT, 0L );
  }

  public boolean isDontShowAgain() {
    return getBoolean( DONT_SHOW_AGAIN, false );
  }

  public void setDateFirstLaunch( long dateFirstLaunch ) {
    setNewValue( DATE_FIRST_LAUNCH, dateFirstLaunch );
  }

  public void setDontShowAgain( final boolean dontShowAgain ) {
    setNewValue( DONT_SHOW_AGAIN, dontShowAgain );
  }

  public void setLatelyShown( final long timestamp ) {
    setNewValue( LATELY_SHOWN, timestamp );
  }

  public void setLaunchCount( long launchCount ) {
    setNewValue( LAUNCH_COUNT, launchCount );
  }
}
