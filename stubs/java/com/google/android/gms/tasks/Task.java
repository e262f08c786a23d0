// Stand-in for Google Play services' Task (sign-in services are not rebuilt): a finished result or failure.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        // Other failures return null; Play services throws.
        return result;
    }
}
