/*
 * Hides the given RelativeLayout when the shake view is dismissed. INVISIBLE keeps the layout's
 * space in its parent, unlike GONE.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class ShakeDismissListener implements NativeResponse.AdShakeViewListener {
    public final RelativeLayout layout;

    public ShakeDismissListener(RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdShakeViewListener
    public final void onDismiss() {
        this.layout.setVisibility(View.INVISIBLE);
    }
}
