package cn.evvitra.ad.inland.support;

import android.text.TextUtils;

import java.util.ArrayList;

public class DataLoadTask implements Runnable {
    public final AdLoader owner;

    public DataLoadTask(AdLoader adLoader) {
        this.owner = adLoader;
    }

    @Override
    public void run() {
        // Nothing is stored or delivered when getAdData returns null.
        AdData2 adData = AdLoader.getAdData(owner);
        if (adData != null) {
            try {
                ArrayList<AdItem> list = new ArrayList<AdItem>();
                list.add(adData);
                owner.getItemStore().addAll(list);
                String rawData = owner.dataSource.read();
                // The listener is notified only if a handler exists and the read is non-empty;
                // otherwise items stay stored silently.
                if (owner.handler != null && !TextUtils.isEmpty(rawData)) {
                    owner.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            owner.deliver(owner.listener);
                        }
                    });
                }
            } catch (Throwable e) {
                // Any failure, including in addAll or read, is printed and swallowed.
                e.printStackTrace();
            }
        }

    }
}
