/*
 * Gson factory that writes any Throwable subtype as a nested JSON object holding its simple class
 * name, its message, its cause chain and its suppressed exceptions; reading such JSON back is
 * refused.
 */
package com.welsafen.scheduler.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ThrowableAdapterFactory implements TypeAdapterFactory {
    public static final ThrowableAdapterFactory INSTANCE = new ThrowableAdapterFactory();

    private ThrowableAdapterFactory() {
    }

    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null for non-Throwable types lets Gson move on to its other factories; for
        // Throwable types one untyped adapter is cast to TypeAdapter<T>.
        if (!Throwable.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Throwable>() {
            @Override // com.google.gson.TypeAdapter
            public Throwable read(JsonReader jsonReader) throws IOException {
                // Reading always throws, so this adapter serves output only.
                throw new UnsupportedOperationException();
            }

            @Override // com.google.gson.TypeAdapter
            public void write(JsonWriter jsonWriter, Throwable throwable) throws IOException {
                if (throwable == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("type");
                jsonWriter.value(throwable.getClass().getSimpleName());
                jsonWriter.name("message");
                // getMessage may return null, which JsonWriter writes as a JSON null.
                jsonWriter.value(throwable.getMessage());
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    jsonWriter.name("cause");
                    // The recursive call nests the cause with the same fields: an IOException
                    // caused by an EOFException yields an outer object whose cause key holds a
                    // second object typed EOFException.
                    write(jsonWriter, cause);
                }
                Throwable[] suppressed = throwable.getSuppressed();
                // The key is omitted entirely when nothing was suppressed, rather than written as
                // an empty array.
                if (suppressed.length > 0) {
                    jsonWriter.name("suppressed");
                    jsonWriter.beginArray();
                    for (Throwable suppressedThrowable : suppressed) {
                        write(jsonWriter, suppressedThrowable);
                    }
                    jsonWriter.endArray();
                }
                jsonWriter.endObject();
            }
        };
    }
}
