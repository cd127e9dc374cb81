/*
 * Robolectric tests for the network helpers: the connectivity callback's bookkeeping, two
 * hand-written protobuf writers and the geocode error path. The protobuf tests compare the bytes
 * ProtoWriter produces against the wire format, field by field.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkPiecesTest {

    @Test
    public void networkStateTrackerKeepsLiveAndLostNetworksApart() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkContext owner = new NetworkContext(manager);
        List<NetworkContext> told = new ArrayList<>();
        owner.onStateChanged = told::add;
        NetworkStateTracker tracker = new NetworkStateTracker(owner);
        Network network = ShadowNetwork.newInstance(7);

        // onAvailable records the network's link properties, and onLost drops its capabilities and
        // files it among the lost networks, mapped to itself. Each event notifies the owner once,
        // so there are two notifications in all.
        tracker.onAvailable(network);
        assertTrue(tracker.state.linkProperties.containsKey(network));
        tracker.onLost(network);
        assertFalse(tracker.state.networkCapabilities.containsKey(network));
        assertSame(network, tracker.state.lostNetworks.get(network));
        assertEquals(2, told.size());
    }

    @Test
    public void networkInfoWritesProtobufFields() {
        NetworkInfo info = new NetworkInfo();
        info.macAddress = NetworkInfo.parseMac("01:02:03:04:05:06");
        // parseMac packs the six bytes into the high 48 bits of a long and leaves the low 16 bits
        // zero.
        assertEquals(0x0102030405060000L, info.macAddress);
        info.rssi = 10;
        info.ssid = "ab";
        ProtoWriter writer = new ProtoWriter();
        info.writeTo(writer);
        byte[] out = writer.toByteArray();

        // 9 is the tag of field 1 as a fixed 64-bit value; written little-endian,
        // 0x0102030405060000 begins 00 00 06, so out[3] is 0x06.
        assertEquals(9, out[0]);
        assertEquals(0x06, out[3]);
        // channels (field 2, empty), then the set bits 1 and 3 of rssi (field 3)
        assertArrayEquals(new byte[]{18, 0, 26, 2, 1, 3}, java.util.Arrays.copyOfRange(out, 9, 15));
        // The two ssid bytes end 9 bytes before the end of the output.
        assertEquals("ab", new String(out, out.length - 9 - 2, 2));
    }

    @Test
    public void protoMessageWritesItsFlagsAsVarints() {
        ProtoMessage message = new ProtoMessage();
        message.text = "t";
        message.bitField = 4;
        ProtoWriter writer = new ProtoWriter();
        message.writeTo(writer);
        // Only text and bitField are set, and the expected bytes begin with the text field holding
        // t.
        assertArrayEquals(new byte[]{26, 1, 't', 34, 0, 8, 0, 16, 0, (byte) 0xA0, 0x1F, 1}, writer.toByteArray());
    }

    @Test
    public void geocodeErrorHandsOverAnEmptyList() throws Exception {
        Exchanger<Object> exchanger = new Exchanger<>();
        // onError runs on another thread and hands an empty list through the exchanger, which the
        // test side takes with a 5-second limit.
        new Thread(() -> new GeocodeResultListener(exchanger).onError("no service")).start();
        assertEquals(Collections.emptyList(), exchanger.exchange(null, 5, TimeUnit.SECONDS));
    }
}
