// Stand-in for Baidu location's LocationClient: no positioning here; the location comes from the setting "latitude,longitude,city" (Java system property tennis.location, else the string resource stub_location), and without one the result is TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = read();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating: a first result follows at once, then one every scan span if set. */
    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more result while started; 0 when asked, 6 when not started. */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        handler.removeCallbacks(deliver);
        handler.post(deliver);
        return 0;
    }

    public String getVersion() {
        return "stand-in";
    }

    /** Whether the network is a mobile hotspot: not known here. */
    public boolean requestHotSpotState() {
        return false;
    }

    private BDLocation read() {
        String setting = System.getProperty("tennis.location");
        if (setting == null) {
            int id = context.getResources().getIdentifier("stub_location", "string", context.getPackageName());
            setting = id != 0 ? context.getString(id) : "";
        }
        String[] parts = setting.split(",", 3);
        try {
            return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2].trim() : null);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0d, 0d, null);
        }
    }
}
