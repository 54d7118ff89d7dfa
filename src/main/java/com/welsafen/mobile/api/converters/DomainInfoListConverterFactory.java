/*
 * Gives Retrofit a converter that reads the domains array from a JSON object and parses each entry
 * with DomainInfo.parse. It returns the list sorted by file server label. The factory claims only
 * the exact type ArrayList<DomainInfo>; anything else gets null so Retrofit tries the next
 * factory. JSON errors are rethrown as DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.DomainInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DomainInfoListConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ArrayList<DomainInfo>> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(!(type instanceof ParameterizedType)){
            return null;
        }

        ParameterizedType pType = (ParameterizedType) type;
        if (pType.getRawType().equals(ArrayList.class) && pType.getActualTypeArguments()[0].equals(DomainInfo.class)) {
            return new DomainInfoListConverter();
        }

        return null;
    }

    public static final class DomainInfoListConverter implements Converter<ResponseBody, ArrayList<DomainInfo>> {

        /**
         * Orders by getFileServerLabel using its compareTo. Each matching responseBodyConverter
         * call builds a new converter, and with it a new comparator.
         */
        Comparator<DomainInfo> domainInfoComparator = new Comparator<DomainInfo>() {
            @Override
            public int compare(DomainInfo lhs, DomainInfo rhs) {
                return lhs.getFileServerLabel().compareTo(rhs.getFileServerLabel());
            }
        };

        @Override
        public ArrayList<DomainInfo> convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();
                JSONObject response = new JSONObject(responseString);
                JSONArray domains = response.getJSONArray("domains");
                ArrayList<DomainInfo> domainInfos = new ArrayList<>();

                for(int i = 0; i < domains.length(); i++){
                    JSONObject domainObj = domains.getJSONObject(i);
                    DomainInfo domainInfo = DomainInfo.parse(domainObj);
                    domainInfos.add(domainInfo);
                }

                // Collections.sort is stable, so domains with equal labels keep the order the
                // server sent. For example, labels B, A, B become A, B, B, with the two B entries
                // still in their original order.
                Collections.sort(domainInfos, domainInfoComparator);

                return domainInfos;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
