/*
 * Declares a context of keyed elements with lookup, folding, key removal and combining. Element is
 * a context holding a single item, with default get and minusKey behavior in ElementDefaults.
 * ContextCombiner combines two contexts by folding the right-hand one onto the left with
 * ContextFold.
 */
package app.context;

import b8.p_2;

public interface CoroutineContext {

    public static interface Key<E extends Element> {
    }

    public static abstract interface Element extends CoroutineContext {

        public static final class ElementDefaults {
            public static CoroutineContext plusElement(Element element, CoroutineContext coroutineContext2) {
                c8.g_2.e(coroutineContext2, "context");
                return ContextCombiner.foldPlus(element, coroutineContext2);
            }

            public static <E extends Element> E getElement(Element element, Key<E> key) {
                c8.g_2.e(key, "key");
                // getElement returns the element cast to E when c8.g_2.a returns true for its key
                // and the asked key, otherwise null.
                if (!c8.g_2.a(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            public static CoroutineContext minusKeyElement(Element element, Key<?> key) {
                c8.g_2.e(key, "key");
                // minusKeyElement mirrors getElement: a different key leaves the element as is, a
                // matching key leaves EmptyCoroutineContext.
                if (!c8.g_2.a(element.getKey(), key)) {
                    return element;
                }
                return EmptyCoroutineContext.INSTANCE;
            }
        }

        @Override
        public abstract <E extends Element> E get(Key<E> key);

        public abstract Key<?> getKey();
    }

    public static final class ContextCombiner {
        public static CoroutineContext foldPlus(CoroutineContext coroutineContext, CoroutineContext coroutineContext2) {
            c8.g_2.e(coroutineContext2, "context");
            // The empty check is by reference to INSTANCE; foldPlus(A, B) with B a ContextElement
            // calls B.fold(A, ContextFold.INSTANCE), which yields ContextFold.i(A, B), while
            // foldPlus(A, EmptyCoroutineContext.INSTANCE) returns A.
            return coroutineContext2 != EmptyCoroutineContext.INSTANCE ? (CoroutineContext) coroutineContext2.fold(coroutineContext, ContextFold.INSTANCE) : coroutineContext;
        }
    }

    public abstract <E extends Element> E get(Key<E> key);

    public abstract <R> R fold(R r, p_2<? super R, ? super Element, ? extends R> operation);

    public abstract CoroutineContext minusKey(Key<?> key);

    public abstract CoroutineContext plus(CoroutineContext coroutineContext);
}
