/*
 * Shared two-argument step that ContextCombiner.foldPlus passes to fold, merging each element into
 * the context built so far.
 */
package app.context;

import b8.p_2;

import c8.h_2;

public final class ContextFold extends h_2 implements p_2 {
    public static final ContextFold INSTANCE = new ContextFold();

    public ContextFold() {
        super(2);
    }

    // Adds the element to the accumulated context, keeping any interceptor as the outermost element.
    @Override
    public final Object i(Object o, Object o1) {
        CoroutineContext acc = (CoroutineContext) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o1;
        CoroutineContext result = element;
        c8.g_2.e(acc, "acc");
        c8.g_2.e(result, "element");
        // Removing the element's key first means an element whose key is already in acc replaces
        // the old one instead of appearing twice.
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // When nothing is left after the removal, the result is the element alone.
        if (removed != empty) {
            int flag = ContinuationInterceptor.defaultFlag;
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor interceptor = removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(element, removed);
            } else {
                CoroutineContext left = removed.minusKey(interceptorKey);
                if (left == empty) {
                    result = new CombinedContext(interceptor, result);
                } else {
                    result = new CombinedContext(interceptor, new CombinedContext(element, left));
                }
            }
        }
        return result;
    }
}
