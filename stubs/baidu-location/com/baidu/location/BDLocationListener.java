// Stand-in for Baidu location's BDLocationListener (com.baidu.location): receives each location result.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
