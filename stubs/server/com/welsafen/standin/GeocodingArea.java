package com.welsafen.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server: Mapbox's geocoding (api.mapbox.com/geocoding/v5/{mode}/{query}.json), answered
 * from the Store's places (data/places.tsv). A text query finds the places whose name holds each
 * of its words; a "longitude,latitude" query the places within 1 km of it, nearest first.
 */
final class GeocodingArea implements Area {

    private static final Pattern POINT = Pattern.compile("(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)");

    @Override
    public void routes(Router r) {
        // The mode segment is not read, and any access_token value passes, whereas Mapbox also
        // rejects an invalid token.
        r.get("/geocoding/v5/[^/]+/(.+)\\.json", c -> {
            if (c.query("access_token") == null) throw new Fail(401, Json.obj("message", "Not Authorized - No Token"), "No token");
            String query = c.group(1).trim().toLowerCase(Locale.ROOT);
            Matcher point = POINT.matcher(query);
            List<Map<String, Object>> features = new ArrayList<>();
            List<Double> distances = new ArrayList<>();
            for (String[] place : c.store.places) {
                double lat = Double.parseDouble(place[1]), lng = Double.parseDouble(place[2]);
                double km = point.matches() ? km(lat, lng, Double.parseDouble(point.group(2)), Double.parseDouble(point.group(1))) : 0;
                // Unlike Mapbox, a text query needs every word as a plain substring of the place
                // name, with no fuzzy matching or relevance ranking.
                boolean found = point.matches() ? km <= 1 : List.of(query.split("[\\s,]+")).stream()
                        .allMatch(word -> place[0].toLowerCase(Locale.ROOT).contains(word));
                if (!found) continue;
                features.add(Json.obj("type", "Feature", "place_type", List.of("place"), "place_name", place[0],
                        "center", List.of(lng, lat), "geometry", Json.obj("type", "Point", "coordinates", List.of(lng, lat))));
                distances.add(km);
            }
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < features.size(); i++) order.add(i);
            order.sort(Comparator.comparing(distances::get));
            int limit = c.query("limit") == null ? 5 : Integer.parseInt(c.query("limit"));
            c.json(200, Json.obj("type", "FeatureCollection", "query", List.of(query),
                    "features", order.stream().limit(limit).map(features::get).toList()));
        });
    }

    /** The great-circle distance between two points, in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
