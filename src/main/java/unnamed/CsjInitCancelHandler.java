/*
 * Callback taking a Throwable that, when invoked, ignores it, writes a debug line of the manager's
 * TAG followed by "initCsjSync cancelled", and returns Unit.INSTANCE as a Kotlin Function1 must.
 */
package unnamed;

import com.teltalor.sdk.initsdk.CoroutineInitManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CsjInitCancelHandler implements Function1<Throwable, Unit> {
    public final CoroutineInitManager manager;

    public CsjInitCancelHandler(CoroutineInitManager coroutineInitManager) {
        this.manager = coroutineInitManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable cause) {
        AdUtils.logDebug(this.manager.TAG + " initCsjSync cancelled");
        return Unit.INSTANCE;
    }
}
