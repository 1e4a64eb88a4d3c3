package com.lw.internalmarkiting.task;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * An Observer that needs only onNext: the other callbacks do nothing unless overridden, apart
 * from an error being logged.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is dropped, so a subclass that must cancel has to override this and keep it.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Logged at warning level only. The error goes no further unless this is overridden.
        Timber.w(e);
    }

    @Override
    public void onComplete() {
    }
}
