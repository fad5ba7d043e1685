/*
 * Base for a context made of one element identified by key. get and minusKey use the key check in
 * ElementDefaults, so get yields this element or null and minusKey yields this element or
 * EmptyCoroutineContext.
 */
package app.context;

import b8.p_2;

public abstract class ContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public ContextElement(CoroutineContext.Key<?> key2) {
        this.key = key2;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        c8.g_2.e(coroutineContext, "context");
        // Adding EmptyCoroutineContext.INSTANCE returns this element unchanged, because foldPlus
        // returns its first argument in that case.
        return CoroutineContext.ContextCombiner.foldPlus(this, coroutineContext);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
        return CoroutineContext.Element.ElementDefaults.getElement(this, key2);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
        return CoroutineContext.Element.ElementDefaults.minusKeyElement(this, key2);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final <R> R fold(R r, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // As a one-element context, fold calls operation.i exactly once, with r and this element.
        return (R) operation.i(r, this);
    }
}
