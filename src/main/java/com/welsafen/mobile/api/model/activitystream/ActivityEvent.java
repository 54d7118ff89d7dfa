/*
 * Activity-stream event built from JSON by fromJson and sent through parcels by its Parceler
 * wrapper, which uses the no-argument constructor and then sets the package-private fields
 * directly.
 */
package com.welsafen.mobile.api.model.activitystream;

import com.welsafen.mobile.comments.v2.User;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ActivityEvent {
    long id;
    String type;
    String action;
    long timestamp;
    ActivityEventDetails details;

    User user;

    public ActivityEvent() {
    }

    public ActivityEvent(long id, String type,
                         String action, long timestamp,
                         ActivityEventDetails details,
                         User user) {
        this.id = id;
        this.type = type;
        this.action = action;
        this.timestamp = timestamp;
        this.details = details;
        this.user = user;
    }

    public static ActivityEvent fromJson(JSONObject json) throws JSONException {
        String action = json.getString("action");
        // The action is read first because it selects how details are parsed; an action not in
        // ActionType, such as "SHARE_LINK", still yields an event whose details hold UNSUPPORTED.
        ActivityEventDetails details = ActivityEventDetails.fromJson(action, json.getJSONObject("details"));
        if (details == null) return null;
        // Missing id, type, timestamp or user keys make these getters throw JSONException.
        return new ActivityEvent(
                json.getLong("id"),
                json.getString("type"),
                action,
                json.getLong("timestamp"),
                details,
                User.fromJson(json.getJSONObject("user"))
        );
    }

    public String getAction() {
        return action;
    }

    public ActivityEventDetails getDetails() {
        return details;
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }
}
