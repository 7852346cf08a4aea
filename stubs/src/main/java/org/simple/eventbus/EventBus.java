// Stand-in for AndroidEventBus's EventBus (org.simple.eventbus): delivers posted events to @Subscriber methods by type and tag.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService async = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers every @Subscriber method of the object; registering it again changes nothing. */
    public synchronized void register(Object subscriber) {
        for (Registration r : registrations) {
            if (r.target == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // The walk stops at android. and java. classes, while AndroidEventBus also skips
            // javax. classes.
            if (c.getName().startsWith("android.") || c.getName().startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    registrations.add(new Registration(subscriber, m, annotation.tag(), annotation.mode()));
                }
            }
        }
    }

    /** Registers like register; sticky events are only kept by postSticky, which this app never calls. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).target == subscriber) {
                registrations.remove(i);
            }
        }
    }

    /** Delivers to the methods with the default tag whose parameter type the event is an instance of. */
    public void post(Object event) {
        List<Registration> matching = new ArrayList<>();
        synchronized (this) {
            for (Registration r : registrations) {
                if (r.tag.equals(DEFAULT_TAG) && r.method.getParameterTypes()[0].isInstance(event)) {
                    matching.add(r);
                }
            }
        }
        for (Registration r : matching) {
            deliver(r, event);
        }
    }

    private void deliver(final Registration r, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                synchronized (EventBus.this) {
                    if (!registrations.contains(r)) {
                        return;
                    }
                }
                // A failing subscriber's exception is rethrown to the posting or delivering thread
                // here, whereas AndroidEventBus catches it, prints it and carries on.
                try {
                    r.method.invoke(r.target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        };
        switch (r.mode) {
            case POST:
                call.run();
                break;
            case ASYNC:
                async.execute(call);
                break;
            default:
                // When already on the main thread, a MAIN subscriber runs before post returns,
                // while AndroidEventBus always queues it on the main handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mainHandler.post(call);
                }
        }
    }

    private static final class Registration {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Registration(Object target, Method method, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }
    }
}
