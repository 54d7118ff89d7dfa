/*
 * Converts in both directions for workgroup calls: a DeviceInfo parameter becomes a JSON request
 * body, and a WorkgroupInfo response is parsed only after a check that the workgroup is not
 * disabled. The response path reads workgroupAttributes and asks WorkgroupDisabledUtils for a
 * reason. It throws SessionException when a reason exists, and otherwise hands the whole object to
 * WorkgroupInfo.parse. Both converters are inner classes, so each holds a reference to the factory
 * that created it.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.SerializationException;
import com.welsafen.mobile.api.model.WorkgroupInfo;
import com.welsafen.mobile.common.WorkgroupDisabledUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.device.DeviceInfo;
import auth.SessionException;

public final class WorkgroupConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if(type.equals(DeviceInfo.class)){
            return new DeviceInfoRequestConverter();
        }

        return null;
    }

    @Override
    public Converter<ResponseBody, WorkgroupInfo> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(WorkgroupInfo.class.equals(type)){
            return new WorkgroupInfoConverter();
        }

        return null;
    }

    public final class WorkgroupInfoConverter implements Converter<ResponseBody, WorkgroupInfo>{

        private WorkgroupInfoConverter(){}

        /**
         * A non-null reason from WorkgroupDisabledUtils.getReason aborts parsing. The admin flag
         * is true only when userType is exactly admin, with case counted. A missing userType
         * throws JSONException, so that case ends as DeserializationException instead of
         * SessionException.
         */
        private void throwIfWorkgroupDisabled(JSONObject attributes) throws JSONException, SessionException {
            WorkgroupDisabledUtils.DisabledReason reason = WorkgroupDisabledUtils.getReason(attributes);

            if (reason != null) {
                String userType = attributes.getString("userType");
                throw SessionException.initial(reason, userType.equals("admin"));
            }
        }

        @Override
        public WorkgroupInfo convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();

                JSONObject obj = new JSONObject(responseString);
                JSONObject workgroupAttributes = obj.getJSONObject("workgroupAttributes");
                // Runs before WorkgroupInfo.parse, so a disabled workgroup is reported as
                // SessionException even if the rest of the body would parse. A missing
                // workgroupAttributes object ends as DeserializationException.
                throwIfWorkgroupDisabled(workgroupAttributes);

                return WorkgroupInfo.parse(obj);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }

    public final class DeviceInfoRequestConverter implements Converter<DeviceInfo, RequestBody>{

        private DeviceInfoRequestConverter(){}

        @Override
        public RequestBody convert(DeviceInfo value) throws IOException {
            try {
                JSONObject obj = new JSONObject();

                obj.put("deviceModel", value.getDeviceModel());
                obj.put("description", value.getDeviceDescription());
                obj.put("clientOsVersion", value.getClientOsVersion());
                obj.put("clientVersion", value.getClientVersion());
                // deviceId comes from the static DeviceInfo.getDeviceId rather than from the value
                // passed in, and supportsRemoteWipe is always sent as true.
                obj.put("deviceId", DeviceInfo.getDeviceId());
                obj.put("clientOs", value.getClientOs());
                obj.put("deviceType", value.getDeviceType());
                obj.put("supportsRemoteWipe", true);

                return RequestBody.create(MediaType.parse("application/json"),obj.toString());
            } catch (JSONException e) {
                throw new SerializationException(e);
            }
        }
    }
}
