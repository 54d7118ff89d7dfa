/*
 * Gives Retrofit a converter that parses a JSON object body into a UserNotification through
 * UserNotification.parse, for the exact UserNotification type only. The body is read fully into a
 * string first. Invalid JSON, or a JSONException from parse, is rethrown as
 * DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.notifications.UserNotification;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class UserNotificationConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Other types get null, which Retrofit takes as a cue to ask the next factory.
        if(type.equals(UserNotification.class)) {
            return new UserNotificationConverter();
        }

        return null;
    }

    public static final class UserNotificationConverter implements Converter<ResponseBody, UserNotification> {

        private UserNotificationConverter() {

        }

        @Override
        public UserNotification convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();

                JSONObject json = new JSONObject(responseString);
                return UserNotification.parse(json);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
