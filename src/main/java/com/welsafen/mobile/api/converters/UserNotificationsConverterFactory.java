/*
 * Parses a notifications response into a NotificationList for Retrofit. Each entry in the
 * notifications array is parsed through UserNotification.parse, the resulting list is sorted by
 * UserNotification's natural order, and it is paired with the unseenNotificationsCount integer
 * read from the same top-level object.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.notifications.NotificationList;
import com.welsafen.mobile.api.model.notifications.UserNotification;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class UserNotificationsConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact NotificationList class is matched.
        if (type.equals(NotificationList.class)) {
            return new UserNotificationsConverter();
        }
        return null;
    }

    private static final class UserNotificationsConverter implements Converter<ResponseBody, NotificationList> {

        @Override
        public NotificationList convert(ResponseBody value) throws IOException {
            try {
                String responseAsString = value.string();
                JSONObject jNotificationsResponse = new JSONObject(responseAsString);
                // Notifications sit in an array under the notifications key of an object, not at
                // the top level.
                JSONArray jNotifications = jNotificationsResponse.getJSONArray("notifications");

                final ArrayList<UserNotification> notifications = new ArrayList<>(jNotifications.length());
                for (int i = 0; i < jNotifications.length(); i++) {
                    UserNotification notification = UserNotification.parse(jNotifications.getJSONObject(i));
                    notifications.add(notification);
                }
                // Collections.sort requires UserNotification to be Comparable, and the final order
                // comes from its compareTo, not from the array order.
                Collections.sort(notifications);
                // The count is read independently of the list size, so the response may report 2
                // unseen among 10 notifications. It is read last, so a missing count fails only
                // after every notification has already been parsed.
                final int unseenNotificationsCount = jNotificationsResponse.getInt("unseenNotificationsCount");
                return new NotificationList(notifications, unseenNotificationsCount);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
