/*
 * Hides the given layout when a shake view is dismissed. INVISIBLE keeps the layout's space in its
 * parent, unlike GONE.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class ShakeViewDismissListener implements NativeResponse.AdShakeViewListener {
    public final RelativeLayout layout;

    public ShakeViewDismissListener(RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override
    public final void onDismiss() {
        this.layout.setVisibility(View.INVISIBLE);
    }
}
