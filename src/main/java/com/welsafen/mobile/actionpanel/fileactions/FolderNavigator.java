package com.welsafen.mobile.actionpanel.fileactions;

/**
 * A simple interface for folder navigation from the action panel.
 */
public interface FolderNavigator {

  /**
   * One abstract method, so a lambda or method reference can implement it.
   */
  void goToFolder(String string);
}
