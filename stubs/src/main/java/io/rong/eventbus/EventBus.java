// Stand-in for the EventBus 2 copy bundled with RongCloud IMKit (io.rong.eventbus): handlers are the
// subscriber's public one-argument methods named onEvent* (onEvent: posting thread, onEventMainThread:
// main thread, onEventBackgroundThread/onEventAsync: a background thread); an event reaches the handlers
// of its class, superclasses and interfaces.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    private static volatile EventBus defaultInstance;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            String name = method.getName();
            if (!name.startsWith("onEvent") || method.getParameterTypes().length != 1
                    || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            String mode = name.substring("onEvent".length());
            // Other suffixes are skipped silently, and a subscriber with no handlers, or
            // registered twice, raises no error (twice doubles its calls); EventBus 2 throws in
            // these cases.
            if (mode.isEmpty() || mode.equals("MainThread") || mode.equals("BackgroundThread") || mode.equals("Async")) {
                subscriptions.add(new Subscription(subscriber, method, mode));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                subscriptions.remove(s);
            }
        }
    }

    public void post(Object event) {
        Set<Class<?>> types = eventTypes(event.getClass());
        for (final Subscription s : subscriptions) {
            if (!types.contains(s.method.getParameterTypes()[0])) {
                continue;
            }
            final Object e = event;
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    s.invoke(e);
                }
            };
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            if (s.mode.equals("MainThread") && !onMain) {
                mainHandler.post(call);
            } else if (s.mode.equals("Async") || (s.mode.equals("BackgroundThread") && onMain)) {
                // Each call may run on its own pooled thread, while EventBus 2 runs
                // BackgroundThread handlers one after another.
                executor.execute(call);
            } else {
                call.run();
            }
        }
    }

    private static Set<Class<?>> eventTypes(Class<?> clazz) {
        Set<Class<?>> types = new LinkedHashSet<>();
        List<Class<?>> pending = new ArrayList<>();
        pending.add(clazz);
        while (!pending.isEmpty()) {
            Class<?> c = pending.remove(0);
            if (c == null || !types.add(c)) {
                continue;
            }
            pending.add(c.getSuperclass());
            for (Class<?> i : c.getInterfaces()) {
                pending.add(i);
            }
        }
        return types;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String mode;

        Subscription(Object subscriber, Method method, String mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                // The handler's exception reaches the poster; EventBus 2 by default logs it and
                // posts a SubscriberExceptionEvent.
                throw new RuntimeException("Invoking " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
