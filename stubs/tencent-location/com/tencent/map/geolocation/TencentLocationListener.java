// Stand-in for Tencent location's TencentLocationListener: receives fixes (reason "OK" on success) and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
