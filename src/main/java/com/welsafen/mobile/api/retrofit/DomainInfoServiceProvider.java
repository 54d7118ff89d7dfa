/*
 * Lazily creates one domain info service through DomainInfoRepository.create() and returns that
 * same instance on every later call; synchronization keeps concurrent first calls from creating
 * two.
 */
package com.welsafen.mobile.api.retrofit;

final public class DomainInfoServiceProvider {
    private static final DomainInfoServiceProvider instance = new DomainInfoServiceProvider();

    public static DomainInfoServiceProvider getInstance() {
        return instance;
    }

    private DomainInfoRepository service;

    public synchronized DomainInfoService getService() {
        if (service == null) {
            service = DomainInfoRepository.create();
        }
        return service;
    }
}
