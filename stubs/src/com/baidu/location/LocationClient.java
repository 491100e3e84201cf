// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): no device, no Baidu server.
// start() posts one fix to the main looper, read at that moment from system properties:
//   baidu.location.lat / .lng (degrees, bd09ll), .addr, .describe, .type (loc type code, default 161).
// A type other than 61/161 is a failure: the fix then carries no position or address, as the real SDK's.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final double DEFAULT_LAT = 39.908692;
    static final double DEFAULT_LNG = 116.397477;
    static final String DEFAULT_ADDR = "中国北京市东城区东长安街";
    static final String DEFAULT_DESCRIBE = "在天安门附近";

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = readLocation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // a client stopped before its fix arrives delivers nothing
                if (!started) {
                    return;
                }
                List<BDLocationListener> copy;
                synchronized (listeners) {
                    copy = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : copy) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        int type = parseInt(System.getProperty("baidu.location.type"), BDLocation.TypeNetWorkLocation);
        location.setLocType(type);
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
            location.setLatitude(parseDouble(System.getProperty("baidu.location.lat"), DEFAULT_LAT));
            location.setLongitude(parseDouble(System.getProperty("baidu.location.lng"), DEFAULT_LNG));
            location.setAddrStr(System.getProperty("baidu.location.addr", DEFAULT_ADDR));
            location.setLocationDescribe(System.getProperty("baidu.location.describe", DEFAULT_DESCRIBE));
        }
        return location;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double parseDouble(String s, double dflt) {
        try {
            return s == null ? dflt : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
