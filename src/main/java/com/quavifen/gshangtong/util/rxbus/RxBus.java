package com.quavifen.gshangtong.util.rxbus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on a PublishSubject. register(target) finds the @Subscribe methods of the target's
 * class and its superclasses (an overriding method counts once, whichever declaration carries the
 * annotation) and calls each with the posted events of its parameter type. MAIN calls through
 * the main looper, so the posting code runs to its end first (as AndroidSchedulers.mainThread()
 * does); POSTING calls on the posting thread; IO on an RxJava io thread. A MAIN event that comes
 * due after its activity began to finish is dropped, as the activity is on its way out.
 */
public class RxBus {

    private static volatile RxBus instance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public synchronized void register(final Object target) {
        if (subscriptions.containsKey(target)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        List<String> seen = new ArrayList<>();
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (final Method method : cls.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                final Class<?> eventType = method.getParameterTypes()[0];
                String key = method.getName() + "(" + eventType.getName() + ")";
                if (seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                method.setAccessible(true);
                final ThreadMode mode = subscribe.threadMode();
                final CompositeDisposable owner = disposables;
                Observable<Object> events = bus.filter(eventType::isInstance);
                if (mode == ThreadMode.IO) {
                    events = events.observeOn(Schedulers.io());
                }
                disposables.add(events.subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(final Object event) {
                                if (mode == ThreadMode.MAIN) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!owner.isDisposed() && !(target instanceof Activity && ((Activity) target).isFinishing())) {
                                                invoke(method, target, event);
                                            }
                                        }
                                    });
                                } else {
                                    invoke(method, target, event);
                                }
                            }
                        }));
            }
        }
        subscriptions.put(target, disposables);
    }

    public synchronized void unregister(Object target) {
        CompositeDisposable disposables = subscriptions.remove(target);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static void invoke(Method method, Object target, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
