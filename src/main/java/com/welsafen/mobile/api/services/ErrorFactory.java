/*
 * Turns string resource ids into Observables that fail at once, so an error message can be dropped
 * straight into an Rx chain.
 */
package com.welsafen.mobile.api.services;

import android.content.res.Resources;

import com.welsafen.commons.exeptions.LoginFailedException;

import rx.Observable;
import exceptions.ServerErrorException;

public final class ErrorFactory {
    private final Resources resources;

    public ErrorFactory(Resources resources) {
        this.resources = resources;
    }

    /**
     * The title string goes first into LoginFailedException and the message second, which is the
     * reverse of this method's parameter order. An unknown resource id makes getString throw
     * Resources.NotFoundException when this method is called, not when the Observable is
     * subscribed.
     */
    public Observable errorWithMessageAndTitle(int message, int title) {
        return Observable.error(new LoginFailedException(resources.getString(title), resources.getString(message)));
    }

    public Observable toastMessage(int message) {
        return Observable.error(new ServerErrorException(resources.getString(message)));
    }
}
