/*
 * Replacement for RxBus (com.blankj.rxbus, not served), built on RxJava 2: an event bus where a
 * post with a tag reaches every subscriber registered for that tag whose callback takes the posted
 * type. Callbacks run on the main thread (at once when posted there). unregister drops all the
 * subscriptions of one subscriber.
 */
package com.blankj.rxbus;

import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private static final class Event {
        final Object data;
        final String tag;

        Event(Object data, String tag) {
            this.data = data;
            this.tag = tag;
        }
    }

    /** Receives the events of one tag and type. */
    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Posts an event without a tag: it reaches subscribers registered with the tag "". */
    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        bus.onNext(new Event(event, tag == null ? "" : tag));
    }

    public <T> void subscribe(Object subscriber, String tag, final Callback<T> callback) {
        final String wanted = tag == null ? "" : tag;
        final Class<?> type = eventType(callback);
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.get(subscriber);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                subscriptions.put(subscriber, disposables);
            }
        }
        disposables.add(bus
                .filter(e -> wanted.equals(e.tag) && e.data != null && type.isInstance(e.data))
                .subscribe(e -> {
                    @SuppressWarnings("unchecked") T data = (T) e.data;
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        callback.onEvent(data);
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onEvent(data));
                    }
                }));
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /** The T of the callback's class (e.g. Integer for {@code new Callback<Integer>() {...}}). */
    private static Class<?> eventType(Callback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }
}
