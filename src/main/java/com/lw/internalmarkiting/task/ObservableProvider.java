package com.lw.internalmarkiting.task;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the observables of the library's background work.
 */
public class ObservableProvider {

    /**
     * The source runs on an I/O thread and its values, completion or error reach the observer on
     * the main thread; an exception thrown by the source arrives as onError. Raw so that callers'
     * lambdas need no type witness.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Observable getSmartObservable(ObservableOnSubscribe source) {
        // Each subscription runs the source again. Nothing is cached or shared between observers.
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
