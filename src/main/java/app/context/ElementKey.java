/*
 * Key for an element type derived from a base key, with a transform that turns a general Element
 * into the derived type E.
 */
package app.context;

import b8.l_2;

public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final l_2<CoroutineContext.Element, E> transform;
    public final CoroutineContext.Key<?> topKey;

    public ElementKey(CoroutineContext.Key<B> key, l_2<? super CoroutineContext.Element, ? extends E> transform) {
        c8.g_2.e(key, "baseKey");
        this.transform = (l_2<CoroutineContext.Element, E>) (l_2) transform;
        // topKey collapses chains: a key C built on B, which was built on plain key A, gets A as
        // its topKey.
        this.topKey = key instanceof ElementKey ? ((ElementKey) key).topKey : key;
    }

    public final E castElement(CoroutineContext.Element element) {
        c8.g_2.e(element, "element");
        // castElement returns whatever transform.invoke gives, cast to E without a check.
        return (E) this.transform.invoke(element);
    }
}
