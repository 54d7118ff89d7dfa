/*
 * Fans each CfsEvent out to two trackers: logEvent first sends the toString label with a JSON
 * property object to the TrackerState tracker, then sends the bare name with stringified
 * properties to PendoAnalytics. The Context overload gets the user facade from the lazily injected
 * UserPresetRepository and calls the UserPrefsFacade overload. Dependencies are fetched from Koin
 * when an event is logged, so Koin must be started before any event is logged.
 */
package com.welsafen.analytics.events.legacy;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.analytics.AnalyticsEventData;
import com.welsafen.analytics.pendo.PendoAnalytics;
import com.welsafen.commons.file.FileNameUtilsKt;
import kotlin.Lazy;
import app.common.util.NetworkStatus;
import org.koin.java.KoinJavaComponent;
import app.terms.model.UserPrefsFacade;
import app.analytics2.TrackerState;
import user.UserPresetRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventRouter {
    private static Lazy<UserPresetRepository> userInfoGetter = KoinJavaComponent.inject(UserPresetRepository.class);

    private EventRouter() {
    }

    public static void putEntry(Map<String, String> map, EventLogArgument eventLogArgument) {
        // Values become strings through String.valueOf, so a null value turns into "null", and a
        // later argument with the same name replaces an earlier one.
        map.put(eventLogArgument.getName(), String.valueOf(eventLogArgument.getValue()));
    }

    /**
     * Returns elapsed seconds since startTimeMillis, or 0.0 for null; for example a start 2500 ms
     * ago gives 2.5.
     */
    public static Double getEventDuration(Long startTimeMillis) {
        if (startTimeMillis == null) {
            return Double.valueOf(0.0d);
        }
        return Double.valueOf(((double) (System.currentTimeMillis() - startTimeMillis.longValue())) / 1000.0d);
    }

    public static void logEvent(CfsEvent cfsEvent, UserPrefsFacade userPrefsFacade) {
        logToMixPanel(cfsEvent, userPrefsFacade);
        logToPendo(cfsEvent);
    }

    public static void logOpenFileFromDocProvider(String path, Context context, String via, double duration, boolean downloaded, long size) {
        CfsEvent.Builder builder = new CfsEvent.Builder().setName(CfsEvent.EVENT_OPEN_FILE).addArgument(new EventLogArgument("via", via));
        String fileExtension = FileNameUtilsKt.getFileExtension(path);
        if (!TextUtils.isEmpty(fileExtension)) {
            builder.addArgument(new EventLogArgument("extension", fileExtension));
        }
        builder.addArgument(EventLogArgument.NAME_DURATION, Double.valueOf(duration));
        // Previewable is always false on this path, and isOffline is the inverse of network
        // availability at the moment of logging.
        builder.addArgument(EventLogArgument.NAME_PREVIEWABLE, false);
        builder.addArgument(EventLogArgument.NAME_DOWNLOADED, Boolean.valueOf(downloaded));
        builder.addArgument(EventLogArgument.NAME_IS_OFFLINE, Boolean.valueOf(!NetworkStatus.isAvailable(context)));
        builder.addArgument(EventLogArgument.NAME_SIZE, Long.valueOf(size));
        logEvent(builder.build(), context);
    }

    private static void logToMixPanel(CfsEvent cfsEvent, UserPrefsFacade userPrefsFacade) {
        // properties stays null when the event has no arguments, and the tracker is then called
        // with null; a JSONException keeps whatever was put before it.
        JSONObject properties = null;
        try {
            if (cfsEvent.getArguments() != null) {
                properties = new JSONObject();
                for (EventLogArgument eventLogArgument : cfsEvent.getArguments()) {
                    properties.put(eventLogArgument.getName(), eventLogArgument.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackerState trackerState = (TrackerState) KoinJavaComponent.get(TrackerState.class);
        // When isMixPanelUserTheSame reports a different user, the wrapper is reset before
        // tracking, and the get() below reads the wrapper again.
        if (!trackerState.get().isMixPanelUserTheSame(userPrefsFacade)) {
            trackerState.resetWrapper();
        }
        trackerState.get().track(cfsEvent.toString(), properties);
    }

    private static void logToPendo(CfsEvent cfsEvent) {
        HashMap properties = new HashMap();
        if (cfsEvent.getArguments() != null) {
            cfsEvent.getArguments().forEach(new DispatchConsumer(properties, 0));
        }
        // PendoAnalytics receives only the name, without prefix or suffix, so events that differ
        // only by prefix share one name there, such as the two Open File events.
        AnalyticsEventData analyticsEventData = new AnalyticsEventData(cfsEvent.getName(), properties, false);
        ((PendoAnalytics) KoinJavaComponent.get(PendoAnalytics.class)).trackEvent(analyticsEventData);
    }

    public static void logEvent(CfsEvent cfsEvent, Context context) {
        logEvent(cfsEvent, userInfoGetter.getValue().get());
    }
}
