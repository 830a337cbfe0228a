/*
 * A process-wide singleton pushes every posted event through one serialized subject, and each
 * typed stream is a filtered view of that subject by class. postSticky also records the event in a
 * map keyed by its exact runtime class. toObservableSticky prepends that record when the stream is
 * built, so a sticky event of a subclass is not replayed to a request for its superclass. The
 * consumer overloads wrap the consumer so it runs on the main thread and only logs what it throws.
 * The lifecycle overloads dispose the subscription on ON_DESTROY.
 */
package cn.callerio.news.basic.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus. Events are matched by class; a sticky event is also kept (one per class)
 * and handed to later sticky subscribers. The consumer methods deliver on the main thread and a
 * throwing consumer does not end its subscription.
 */
public final class RxStickyBus {

    private static final String TAG = "RxStickyBus";
    /**
     * Volatile so the double-checked creation in getInstance never hands another thread a
     * half-built bus.
     */
    private static volatile RxStickyBus instance;

    /**
     * Serialized because post may be called from several threads at once, and a bare
     * PublishSubject needs its onNext calls one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Holds one event per class: a second postSticky of the same class replaces the first.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RxStickyBus() {
    }

    public static RxStickyBus getInstance() {
        if (instance == null) {
            synchronized (RxStickyBus.class) {
                if (instance == null) {
                    instance = new RxStickyBus();
                }
            }
        }
        return instance;
    }

    public void post(@NonNull Object event) {
        bus.onNext(event);
    }

    /** Posts the event and keeps it for subscribers that come later. */
    public void postSticky(@NonNull Object event) {
        // Keyed by the runtime class, so only a lookup with that exact class finds it.
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /** Starts with the kept sticky event of that class, if any, then follows new events. */
    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Observable<T> events = bus.ofType(eventType);
        // The sticky event is read when the stream is built, not when it is subscribed; one posted
        // in between is missed by the replay but still arrives live.
        Object sticky = stickyEvents.get(eventType);
        if (sticky == null) {
            return events;
        }
        return Observable.just(eventType.cast(sticky)).concatWith(events);
    }

    public void removeStickyEvent(Class<?> eventType) {
        stickyEvents.remove(eventType);
    }

    public <T> Disposable toObservable(Class<T> eventType, Consumer<T> consumer) {
        // onError only logs; consumer failures never reach it because deliver catches them first.
        return toObservable(eventType).subscribe(onMain(consumer), this::onError);
    }

    public <T> Disposable toObservable(CompositeDisposable disposables, Class<T> eventType, Consumer<T> consumer) {
        Disposable disposable = toObservable(eventType, consumer);
        if (disposables != null) {
            disposables.add(disposable);
        }
        return disposable;
    }

    /** The subscription ends when the lifecycle is destroyed. */
    public <T> Disposable toObservable(Lifecycle lifecycle, Class<T> eventType, Consumer<T> consumer) {
        return bind(lifecycle, toObservable(eventType), consumer);
    }

    public <T> Disposable toObservableSticky(Lifecycle lifecycle, Class<T> eventType, Consumer<T> consumer) {
        return bind(lifecycle, toObservableSticky(eventType), consumer);
    }

    private <T> Disposable bind(Lifecycle lifecycle, Observable<T> events, Consumer<T> consumer) {
        // A destroyed lifecycle would never send ON_DESTROY again, so subscribing would leave the
        // subscription open forever; an already-disposed handle is returned instead.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Disposables.disposed();
        }
        Disposable disposable = events.subscribe(onMain(consumer), this::onError);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    // Removed so the lifecycle keeps no reference to this observer after disposal.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return disposable;
    }

    private <T> Consumer<T> onMain(Consumer<T> consumer) {
        return event -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(consumer, event);
            } else {
                // Off the main thread the event is queued to the main looper, so it arrives after
                // the posting call has returned.
                mainHandler.post(() -> deliver(consumer, event));
            }
        };
    }

    private static <T> void deliver(Consumer<T> consumer, T event) {
        try {
            consumer.accept(event);
        } catch (Exception e) {
            Log.e(TAG, "event consumer failed: " + event, e);
        }
    }

    private void onError(Throwable throwable) {
        Log.e(TAG, "event stream failed", throwable);
    }
}
