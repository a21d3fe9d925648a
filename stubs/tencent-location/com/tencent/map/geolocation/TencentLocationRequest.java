// Stand-in for Tencent location's TencentLocationRequest: options of a location request (the stand-in has none to read).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
