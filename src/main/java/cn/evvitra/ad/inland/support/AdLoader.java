package cn.evvitra.ad.inland.support;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ad data from its source into its item store and tells its listener on its handler's
 * thread.
 */
public class AdLoader {
    public final List<AdItem> itemStore = new ArrayList<>();
    public DataSource dataSource;
    public Handler handler;
    public Listener listener;

    public interface DataSource {
        String read();
    }

    public interface Listener {
        void onLoaded(List<AdItem> items);
    }

    /**
     * The data the loader's source holds now; null when it holds none.
     */
    public static AdData2 getAdData(AdLoader loader) {
        String raw = loader.dataSource.read();
        return TextUtils.isEmpty(raw) ? null : new AdData2(raw);
    }

    public List<AdItem> getItemStore() {
        return itemStore;
    }

    public void deliver(Listener listener) {
        if (listener != null) {
            listener.onLoaded(itemStore);
        }
    }
}
