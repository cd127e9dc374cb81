/*
 * Callback taking a Throwable, built from a CoroutineInitManager and one SDK's InitAdInfoData.
 * Calling it writes a single log line keyed by that SDK's code and returns Unit.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkInitCancelCallback implements Function1<Throwable, Unit> {
    public final InitAdInfoData adInfoData;
    public final CoroutineInitManager initManager;

    public SdkInitCancelCallback(CoroutineInitManager coroutineInitManager, InitAdInfoData initAdInfoData) {
        this.initManager = coroutineInitManager;
        this.adInfoData = initAdInfoData;
    }

    // Logs which SDK's initialization was cancelled
    @Override
    public final Unit invoke(Throwable cause) {
        StringBuilder builder = new StringBuilder().append(this.initManager.TAG).append(" initSdkSync cancelled key=");
        SdkEnum sdkSource = this.adInfoData.getSdkSource();
        // The cause is never read; with no SDK source or no code, the line ends right after
        // "key=".
        String code = null;
        if (sdkSource != null) {
            code = sdkSource.getCode();
        }
        InitLogger.log(builder, code != null ? code : "");
        return Unit.INSTANCE;
    }
}
