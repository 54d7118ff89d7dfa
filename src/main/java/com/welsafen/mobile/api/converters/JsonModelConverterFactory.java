/*
 * Parses a search response body into a SearchResultPage by handing the whole top-level JSON object
 * to SearchResultPage.fromJson. The factory answers only for that exact class.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import search.SearchResultPage;

public final class JsonModelConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (type.equals(SearchResultPage.class)) {
            return new JsonModelConverter();
        }
        return null;
    }

    public static final class JsonModelConverter implements Converter<ResponseBody, SearchResultPage> {
        private JsonModelConverter() {
        }

        @Override
        public SearchResultPage convert(ResponseBody responseBody) throws IOException {
            try {
                // The body is read fully as a string before parsing, and the page builds itself
                // from the resulting object.
                return SearchResultPage.fromJson(new JSONObject(responseBody.string()));
            } catch (JSONException e) {
                // JSON structure errors and a ParseException from fromJson are both rethrown as
                // DeserializationException, so callers see one failure type.
                throw new DeserializationException(e);
            } catch (ParseException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
