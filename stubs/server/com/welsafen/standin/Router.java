package com.welsafen.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server: maps a method and a path pattern (a regular expression over the decoded path,
 * whole match) to a handler. The first route that matches wins.
 */
public final class Router {

    public interface Handler {
        void handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String regex, Handler handler) {
        return add("GET", regex, handler);
    }

    public Router post(String regex, Handler handler) {
        return add("POST", regex, handler);
    }

    public Router add(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
        return this;
    }

    /** Runs the matching handler; false when no route matches. */
    boolean dispatch(Call call) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(call.method)) continue;
            Matcher m = route.pattern.matcher(call.path);
            if (m.matches()) {
                call.match = m;
                route.handler.handle(call);
                return true;
            }
        }
        return false;
    }
}
