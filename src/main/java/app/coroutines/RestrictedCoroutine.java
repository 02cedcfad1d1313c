package app.coroutines;

import coroutine.Continuation;
import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends CoroutineBase {
    public RestrictedCoroutine(final Continuation context) {
        super(context);
        // A null continuation passes. The check compares by reference, so only the
        // EmptyCoroutineContext singleton is accepted.
        if ((context != null) && (context.getContext() != EmptyCoroutineContext.INSTANCE)) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    /**
     * This is always empty, which matches the constructor check.
     */
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
