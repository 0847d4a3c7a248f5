package com.garrolio.videocall.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Runs work on the main thread from any thread (socket callbacks arrive on the socket's thread).
 */
public class RxScheduler {
    public static void runOnUi(Action1<Object> action) {
        // The action gets a dummy true; anything it throws is printed, not rethrown.
        Observable.just((Object) true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace);
    }
}
