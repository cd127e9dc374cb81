/*
 * Passes geocoder results to a waiting thread through an Exchanger. An error becomes an empty
 * list, so the waiter gets a list in either case.
 */
package cn.evvitra.ad.inland.support;

import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
  public final Exchanger resultExchanger;

  public GeocodeResultListener(Exchanger exchanger) {
    this.resultExchanger = exchanger;
  }

  /**
   * The error text is dropped, and an empty list is exchanged in its place.
   */
  public final void onError(String str) {
    int level = LogSettings.level;
    onGeocode(Collections.EMPTY_LIST);
  }

  public final void onGeocode(List list) {
    try {
      // Waits at most one second for the partner thread; on timeout or interrupt the result is
      // logged and discarded.
      this.resultExchanger.exchange(list, 1L, TimeUnit.SECONDS);
    } catch (InterruptedException | TimeoutException e) {
      int level = LogSettings.level;
      LogUtils.log(2, "_h", "failed to exchange address result", e);
    }
  }
}
