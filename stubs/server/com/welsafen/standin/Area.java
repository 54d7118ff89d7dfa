package com.welsafen.standin;

/**
 * Stand-in server: one area of the service's endpoints. Each area adds its routes; the list of
 * areas is StandInServer.AREAS.
 */
public interface Area {

    void routes(Router router);
}
