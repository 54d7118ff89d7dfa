// Stand-in for Mapbox Java's geocoding client (com.mapbox.mapboxsdk:mapbox-sdk-services), not served by any registry here.
// Asks https://api.mapbox.com/geocoding/v5/{mode}/{query}.json, as the library does.
package com.mapbox.api.geocoding.v5;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class MapboxGeocoding {
    private static final String BASE_URL = "https://api.mapbox.com";
    private final Builder builder;

    private MapboxGeocoding(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void enqueueCall(Callback<GeocodingResponse> callback) {
        Service service = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        service.geocoding(builder.mode, builder.query, builder.accessToken, builder.types, builder.limit).enqueue(callback);
    }

    interface Service {
        @GET("/geocoding/v5/{mode}/{query}.json")
        Call<GeocodingResponse> geocoding(@Path("mode") String mode, @Path("query") String query, @Query("access_token") String accessToken,
                                          @Query("types") String types, @Query("limit") String limit);
    }

    public static final class Builder {
        private String accessToken;
        private String mode = "mapbox.places";
        private String query;
        private String types;
        private String limit;

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder geocodingTypes(String... types) {
            this.types = String.join(",", types);
            return this;
        }

        public Builder mode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder query(Point point) {
            this.query = String.format(Locale.US, "%f,%f", point.longitude(), point.latitude());
            return this;
        }

        public Builder limit(int limit) {
            this.limit = String.valueOf(limit);
            return this;
        }

        public MapboxGeocoding build() {
            // Only null values are rejected here; the library's build also throws a
            // ServicesException for an access token that is not valid.
            if (accessToken == null || query == null) throw new IllegalStateException("Missing required properties: accessToken, query");
            return new MapboxGeocoding(this);
        }
    }
}
