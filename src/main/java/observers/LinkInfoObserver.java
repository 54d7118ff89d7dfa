package observers;

import rx.Observer;

/**
 * Written for the login part: no declaration was in the sources. An rx Observer whose users
 * handle only onNext and onError (LoginProcessViewModel, ForgotPasswordProcessViewModel,
 * LinkPreviewPresenter, FetchingMediaPreviewFragment); completion does nothing.
 */
public abstract class LinkInfoObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }
}
