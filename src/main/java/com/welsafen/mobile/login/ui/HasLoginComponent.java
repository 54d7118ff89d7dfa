/*
 * Lets an implementer hand out its LoginComponent2 through getComponent.
 */
package com.welsafen.mobile.login.ui;

import app.di2.LoginComponent2;

public interface HasLoginComponent {
  LoginComponent2 getComponent();
}
