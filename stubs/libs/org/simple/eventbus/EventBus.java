package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidEventBus (not served by any registry): a registered object's
 * {@link Subscriber} methods receive each event posted with their tag whose type their parameter
 * takes, on the main thread.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            // Only methods declared in the registered object's own class are scanned, so
            // subscriber methods inherited from a superclass get no events, unlike
            // AndroidEventBus, which also searches superclasses.
            for (Method method : target.getClass().getDeclaredMethods()) {
                Subscriber subscriber = method.getAnnotation(Subscriber.class);
                if (subscriber != null && subscriber.tag().equals(tag) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    deliver(target, method, event);
                }
            }
        }
    }

    private void deliver(Object target, Method method, Object event) {
        mainHandler.post(() -> {
            try {
                method.setAccessible(true);
                method.invoke(target, event);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
