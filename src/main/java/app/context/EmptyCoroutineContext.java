/*
 * Context with no elements, shared as the single INSTANCE: fold returns the initial value without
 * calling the operation, get returns null, minusKey returns itself and plus returns the other
 * context. ContextCombiner.foldPlus and ContextFold test for emptiness by reference against
 * INSTANCE.
 */
package app.context;

import b8.p_2;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    // Deserializing gives back the one INSTANCE, so reference checks still see it as empty.
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final <R> R fold(R r, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return r;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        c8.g_2.e(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        c8.g_2.e(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        c8.g_2.e(coroutineContext, "context");
        return coroutineContext;
    }
}
