// Stand-in for the Kotlin stdlib's ContinuationImpl (a continuation with its own context), with invokeSuspend named i.
package oc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
