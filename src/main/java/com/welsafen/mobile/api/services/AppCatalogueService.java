/*
 * Requests the app catalogue access token from the shared service provider's API, then applies the
 * common scheduling transformer before returning the observable to callers.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.mobile.api.retrofit.AppCatalogueServiceProvider;
import rx.Observable;

public final class AppCatalogueService extends BaseService {

  public AppCatalogueService(Context context) {
    super(context);
  }

  public Observable<String> getAppCatalogueAccessToken() {
    return AppCatalogueServiceProvider.getInstance().getService().getAppCatalogueAccessToken()
           .compose(new SchedulingTransformer<String>());

  }
}
