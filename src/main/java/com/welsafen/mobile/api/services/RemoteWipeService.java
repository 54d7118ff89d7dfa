/*
 * Fetches this device's pending actions from the device tracking service, converts them into
 * remote wipe data and reports wipe status back. processPendingActions gets the JSON array for the
 * device id and rewrites workgroup names when the base URL ends in the QA suffix. It then converts
 * the array through processDeviceActionsMap. getAndProcessPendingActions subscribes to that and
 * uses a static flag so only one fetch runs at a time across instances.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.mobile.api.retrofit.DeviceTrackingService;
import com.welsafen.mobile.api.retrofit.DeviceTrackingServiceProvider;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.remotewipe.RemoteWipeData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import subscribers.SafeSubscriber;

public final class RemoteWipeService extends BaseService {
  /**
   * Static, so every instance shares this guard. It is true while a fetch is in flight.
   */
  private static final AtomicBoolean getAndProcessPendingActionsRunning = new AtomicBoolean(false);
  /**
   * Shared conversion step for both processDeviceActions and processPendingActions.
   */
  private Func1<JSONArray, List<RemoteWipeData>> processDeviceActionsMap = json -> processDeviceActionsOn(this, json);

  public RemoteWipeService(Context context) {
    super(context);
  }

  private List convertDeviceActions(JSONArray arrayJson) {
    try {
      return AppUtils.processDeviceActions(arrayJson, getContext());
    } catch (JSONException exception) {
      // A JSON parse failure becomes an error of the stream through OnErrorThrowable instead of a
      // checked exception.
      throw OnErrorThrowable.from(exception);
    }
  }

  public static List processDeviceActionsOn(RemoteWipeService service, JSONArray arrayJson) {
    return service.convertDeviceActions(arrayJson);
  }

  public void getAndProcessPendingActions(String baseUrl) {
    // getAndSet returns the previous value, so a second caller sees true and returns without
    // fetching.
    if (getAndProcessPendingActionsRunning.getAndSet(true)) {
      return;
    }

    processPendingActions(baseUrl).subscribe(new SafeSubscriber<List<RemoteWipeData>>() {
      @Override
      public void onCompleted() {
        // The flag is cleared on completion, on error and on each item, so a failed fetch does not
        // block later ones.
        getAndProcessPendingActionsRunning.set(false);
      }

      @Override
      public void onError(Throwable e) {
        getAndProcessPendingActionsRunning.set(false);
      }

      @Override
      public void safeOnNext(List<RemoteWipeData> remoteWipeData) {
        getAndProcessPendingActionsRunning.set(false);
      }
    });

  }

  public Observable<List<RemoteWipeData>> processDeviceActions(JSONArray arrayJson) {
    // Converts a supplied array without fetching, under the same scheduling.
    return Observable.just(arrayJson)
            .map(processDeviceActionsMap)
            .compose(new SchedulingTransformer());
  }

  // Appends the QA domain suffix to the workgroup name of every remote wipe action
  private void appendQaTailToWorkgroup(JSONArray arrayJson) throws JSONException {
    for (int i = 0; i < arrayJson.length(); i++) {
      // Each element needs deviceAction.actionName. A missing key throws JSONException and leaves
      // the earlier elements already changed.
      String actionName = arrayJson.getJSONObject(i).getJSONObject("deviceAction").getString("actionName");
      if (actionName.equals("remotewipe")) {
        JSONObject workgroupObj  = arrayJson.getJSONObject(i).getJSONObject("userNameWorkgroupNamePair");
        String workgroup = workgroupObj.getString("workgroupName");
        // Changes the array in place, so workgroup sales becomes sales followed by the suffix.
        workgroupObj.put("workgroupName", workgroup + ".qa.example");

      }
    }
  }
  public Observable<List<RemoteWipeData>> processPendingActions(final String baseUrl) {
    return DeviceTrackingServiceProvider.getInstance().getService(baseUrl)
            .getPendingActions(DeviceIdProvider.provide())
            .map(new Func1<JSONArray, JSONArray>() {
              @Override
              public JSONArray call(JSONArray jsonArray) {
                // Only base URLs ending in the same suffix trigger the rewrite. A JSON error is
                // logged and the array is still passed on, unchanged from the failing element
                // onward.
                if (baseUrl.endsWith(".qa.example")) {
                  try {
                    appendQaTailToWorkgroup(jsonArray);
                  } catch (JSONException e) {
                    AppUtils.logCrashlyticsException(e);
                  }
                }
                return jsonArray;
              }
            })
            .map(processDeviceActionsMap)
            .compose(new SchedulingTransformer());
  }

  public Observable<Void> updateRemoteWipeStatus(String baseUrl, String remoteWipeId, String status) {
    // The status update carries this device's id together with the wipe id and status, and passes
    // a new-thread scheduler to the transformer.
    String deviceId = DeviceIdProvider.provide();
    return DeviceTrackingServiceProvider.getInstance().getService(baseUrl)
            .updateRemoteWipeStatus(deviceId, remoteWipeId, new DeviceTrackingService.WipeStatusBody(status))
            .compose(new SchedulingTransformer<>(Schedulers.newThread()));
  }

}
