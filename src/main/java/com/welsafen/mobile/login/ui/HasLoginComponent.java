package com.welsafen.mobile.login.ui;

import di.LoginComponent;

public interface HasLoginComponent {
  LoginComponent getComponent();
}
