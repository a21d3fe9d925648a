// Stand-in for Tencent location's TencentLocationManager: no positioning here; a fix comes from the setting "latitude,longitude,city" (Java system property tennis.location, else the string resource stub_location), once the user has agreed to the privacy terms.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Whether the user agreed to the privacy terms; until then no location is given. */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** One fix, delivered on the looper: reason "OK" with the set location, or an error when there is none. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final TencentLocation location = userAgreePrivacy ? read() : null;
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            if (location != null) {
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN,
                        userAgreePrivacy ? "no location set" : "privacy not agreed");
            }
        });
        return 0;
    }

    private TencentLocation read() {
        String setting = System.getProperty("tennis.location");
        if (setting == null) {
            int id = context.getResources().getIdentifier("stub_location", "string", context.getPackageName());
            setting = id != 0 ? context.getString(id) : "";
        }
        String[] parts = setting.split(",", 3);
        try {
            return new Fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : "");
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String city;

        Fix(double latitude, double longitude, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getCity() {
            return city;
        }
    }
}
