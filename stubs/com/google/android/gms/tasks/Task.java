// Stands in for Play services' Task: a result or an exception, handed to the listeners once it is set.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final ArrayList<Object> listeners = new ArrayList<>();

    /**
     * Play services throws before completion and wraps a failure in RuntimeExecutionException.
     * Here an unfinished task gives null.
     */
    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addListener(listener);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addListener(listener);
    }

    private Task<T> addListener(Object listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // The listener runs here on the caller's thread. Play services runs such listeners on the
        // main thread.
        call(listener);
        return this;
    }

    boolean complete(T value, Exception error) {
        ArrayList<Object> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            call(listener);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void call(Object listener) {
        if (listener instanceof OnCompleteListener) {
            ((OnCompleteListener<T>) listener).onComplete(this);
        } else if (exception == null) {
            ((OnSuccessListener<T>) listener).onSuccess(result);
        }
    }
}
