package com.welsafen.mobile.common.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A model that tells its registered load listeners when loading starts, when new data arrives and
 * when loading fails.
 */
public abstract class ObservableModel {
    private final List<LoadListener> observers = new CopyOnWriteArrayList<>();

    /**
     * Registering the same listener twice keeps one registration.
     */
    public void registerObserver(LoadListener observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(LoadListener observer) {
        observers.remove(observer);
    }

    protected void notifyObserversOnNewData(boolean success, boolean dataChanged) {
        for (LoadListener observer : observers) {
            observer.onNewData(success, dataChanged);
        }
    }

    protected void notifyObserversOnLoadingStarted() {
        for (LoadListener observer : observers) {
            observer.onLoadingStarted();
        }
    }

    protected void notifyObserversOnError() {
        for (LoadListener observer : observers) {
            observer.onError();
        }
    }
}
