/*
 * Single-method contract for anything that can supply a DirectoryDbHelper.
 */
package com.welsafen.mobile.persistance;

public interface DirectoryDbHelperSource {
  DirectoryDbHelper getDirectoryDbHelper();
}
