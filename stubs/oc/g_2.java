// Stand-in for the Kotlin stdlib's RestrictedContinuationImpl, with invokeSuspend named i.
package oc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public abstract class g_2 extends RestrictedContinuationImpl {
    public g_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
