/*
 * Context element type that ContextFold looks up through the Key singleton and places outermost in
 * a combined context; defaultFlag is fixed at 0 by initialDefaultFlag.
 */
package app.context;

import p8.g_2;
import w7.c_2;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    public static final int defaultFlag = initialDefaultFlag();

    public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    public static int initialDefaultFlag() {
        return 0;
    }

    public abstract g_2 interceptContinuation(c_2 continuation);

    public abstract void releaseContinuation(Continuation<?> continuation);
}
