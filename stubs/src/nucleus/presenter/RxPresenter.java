// Stand-in for nucleus RxPresenter<View>: restartables keyed by id; restartableFirst delivers the first
// item or the error once, on the main thread, only while a view is attached (held until takeView).
// Handlers run outside the Rx chain, so an exception thrown by a handler is not turned into onError.
package nucleus.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * Only restartableFirst is offered; the library's other restartable kinds, add and remove of
 * subscriptions, and its view observable are absent.
 */
public class RxPresenter<View> extends Presenter<View> {

    private static final String REQUESTED_KEY = RxPresenter.class.getName() + "#requested";

    private final Map<Integer, Restartable<?>> restartables = new HashMap<>();
    private final Map<Integer, Subscription> running = new HashMap<>();
    /** Results that arrived while no view was attached, by id. */
    private final Map<Integer, Runnable> pending = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    /** True while start() subscribes: results arriving synchronously are delivered when it returns. */
    private boolean subscribing;

    private static final class Restartable<T> {
        final Func0<Observable<T>> factory;
        final Action2<?, T> onNext;
        final Action2<?, Throwable> onError;

        Restartable(Func0<Observable<T>> factory, Action2<?, T> onNext, Action2<?, Throwable> onError) {
            this.factory = factory;
            this.onNext = onNext;
            this.onError = onError;
        }
    }

    public <T> void restartableFirst(int restartableId, Func0<Observable<T>> observableFactory,
                                     Action2<View, T> onNext, Action2<View, Throwable> onError) {
        // Registering never starts the request here, while the library starts it at once when the
        // id was among those restored from saved state.
        restartables.put(restartableId, new Restartable<>(observableFactory, onNext, onError));
    }

    /** Drops a running or undelivered request of this id, then calls the factory now and subscribes. */
    public void start(int restartableId) {
        stop(restartableId);
        Restartable<?> restartable = restartables.get(restartableId);
        if (restartable == null) {
            throw new IllegalArgumentException("No restartable with id " + restartableId);
        }
        subscribe(restartableId, restartable);
    }

    /** Unsubscribes the request of this id and forgets its undelivered result. */
    public void stop(int restartableId) {
        Subscription subscription = running.remove(restartableId);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        pending.remove(restartableId);
    }

    private <T> void subscribe(final int id, final Restartable<T> restartable) {
        Observable<T> observable = restartable.factory.call();
        final Subscriber<T> subscriber = new Subscriber<T>() {
            private boolean done;

            @Override
            public void onNext(final T value) {
                if (done) {
                    return;
                }
                done = true;
                unsubscribe();
                arrive(id, this, new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        ((Action2<View, T>) restartable.onNext).call(getView(), value);
                    }
                });
            }

            @Override
            public void onError(final Throwable error) {
                if (done) {
                    return;
                }
                done = true;
                arrive(id, this, new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        ((Action2<View, Throwable>) restartable.onError).call(getView(), error);
                    }
                });
            }

            @Override
            public void onCompleted() {
                if (!done) {
                    done = true;
                    finished(id, this);
                }
            }
        };
        running.put(id, subscriber);
        boolean outer = !subscribing;
        subscribing = true;
        try {
            observable.subscribe(subscriber);
        } finally {
            if (outer) {
                subscribing = false;
            }
        }
        if (outer) {
            deliverPending();
        }
    }

    /** A result came (on any thread): move to the main thread, keep it until a view is there. */
    private void arrive(final int id, final Subscription owner, final Runnable delivery) {
        // The library delivers on whatever thread the observable emits on and leaves observeOn to
        // the caller; here a result from another thread is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            arriveOnMain(id, owner, delivery);
            if (!subscribing) {
                postDeliver();
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    arriveOnMain(id, owner, delivery);
                    deliverPending();
                }
            });
        }
    }

    private void arriveOnMain(int id, Subscription owner, Runnable delivery) {
        if (destroyed || running.get(id) != owner) {
            return; // dropped by a newer start(id), stop(id) or destroy
        }
        running.remove(id);
        pending.put(id, delivery);
    }

    private void postDeliver() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverPending();
            }
        });
    }

    private void finished(final int id, final Subscription owner) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (running.get(id) == owner) {
                running.remove(id);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finished(id, owner);
                }
            });
        }
    }

    private void deliverPending() {
        if (getView() == null || pending.isEmpty()) {
            return;
        }
        for (Integer id : new ArrayList<>(pending.keySet())) {
            if (getView() == null) {
                return; // a handler dropped the view
            }
            Runnable delivery = pending.remove(id);
            if (delivery != null) {
                delivery.run();
            }
        }
    }

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        deliverPending();
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        ArrayList<Integer> ids = new ArrayList<>(running.keySet());
        ids.addAll(pending.keySet());
        // These ids are never read back, since no onCreate override restores them, so a request
        // saved here is not restarted after recreation.
        state.putIntegerArrayList(REQUESTED_KEY, ids);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        for (Subscription subscription : running.values()) {
            subscription.unsubscribe();
        }
        running.clear();
        pending.clear();
    }
}
