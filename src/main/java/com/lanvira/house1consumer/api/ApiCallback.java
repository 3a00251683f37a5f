package com.lanvira.house1consumer.api;

import io.reactivex.observers.DisposableObserver;

/**
 * An Observer of one ApiClient request that is also the Disposable the screen keeps: subscribe
 * it with observable.subscribe(callback) and pass it to addDisposable. The answer goes to
 * onSuccess; a failure goes to onError, which hands it to onFailure unless overridden.
 */
public abstract class ApiCallback<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T t);

    /**
     * Called with a failure when onError is not overridden; does nothing by default.
     */
    public void onFailure(Throwable e) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
