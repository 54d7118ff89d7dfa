/*
 * Handles both directions of link sharing for Retrofit. A ShareRequest is written into a JSON
 * request body, and the server's answer is read back into a LinkShareInfo made of an optional
 * password and a list of url and file-name pairs. Each converter is handed out only for its exact
 * model class, and null is returned otherwise. The response reader accepts two layouts, one with
 * an "items" array and one with a "links" array, and rejects a body that has neither.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.LinkInfo2;
import com.welsafen.mobile.api.model.LinkShareInfo;
import com.welsafen.mobile.api.model.SerializationException;
import com.welsafen.mobile.send.ShareRequest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SharingLinkConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type.equals(ShareRequest.class)) {
            return new ShareRequestConverter();
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type.equals(LinkShareInfo.class)) {
            return new SharingLinkResponseConverter();
        }
        return null;
    }

    public static final class SharingLinkResponseConverter implements Converter<ResponseBody, LinkShareInfo> {
        private SharingLinkResponseConverter() {
        }

        @Override
        public LinkShareInfo convert(ResponseBody responseBody) throws IOException {
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                // isNull is true for both an absent key and a JSON null, so either case leaves the
                // password null.
                String password = !jsonObject.isNull("password") ? jsonObject.getString("password") : null;
                JSONArray jsonArray;
                ArrayList<LinkInfo2> links;
                // "items" is checked first, so a body carrying both arrays is read only from
                // "items"; an empty array yields an empty link list.
                if (jsonObject.has("items")) {
                    jsonArray = jsonObject.getJSONArray("items");
                    links = new ArrayList<>();
                    int i = 0;
                    while (i < jsonArray.length()) {
                        links.add(new LinkInfo2(jsonArray.getJSONObject(i).getString("url"), jsonArray.getJSONObject(i).getString("fileName")));
                        i++;
                    }
                    return new LinkShareInfo(password, links);
                } else if (jsonObject.has("links")) {
                    jsonArray = jsonObject.getJSONArray("links");
                    links = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries under "links" carry no file name, so the name is derived from
                        // the path in "id" through getFilenameFromPath.
                        links.add(new LinkInfo2(jsonArray.getJSONObject(i).getString("url"), FileNameUtilsKt.getFilenameFromPath(jsonArray.getJSONObject(i).getString("id"))));
                    }
                    return new LinkShareInfo(password, links);
                } else {
                    // A body with neither array is reported as an ApiIoException with code 418
                    // rather than as a parse failure.
                    throw new ApiIoException(418);
                }
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }

    public static final class ShareRequestConverter implements Converter<ShareRequest, RequestBody> {
        private ShareRequestConverter() {
        }

        @Override
        public RequestBody convert(ShareRequest shareRequest) throws IOException {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessType", shareRequest.getAccessType());
                // The expiry and message options write their own fields into the same object
                // before the remaining keys are added.
                shareRequest.getExpiry().insertInfo(jsonObject);
                shareRequest.getMessageOptions().insertInfo(jsonObject);
                jsonObject.put("items", shareRequest.getItems());
                jsonObject.put("notifyOnAccess", shareRequest.getNotifyOnAccess());
                jsonObject.put("appendFileName", shareRequest.getAppendFileName());
                jsonObject.put("linkToCurrent", shareRequest.getLinkToCurrent());
                // "isFolder" is the negation of shareFiles, so a request that does not share files
                // is flagged as a folder share.
                jsonObject.put("isFolder", !shareRequest.shareFiles());
                jsonObject.put("protection", shareRequest.getProtection());
                return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            } catch (JSONException e) {
                // Errors here surface as SerializationException, unlike the response side, which
                // uses DeserializationException.
                throw new SerializationException(e);
            }
        }
    }
}
