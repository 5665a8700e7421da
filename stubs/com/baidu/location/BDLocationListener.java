// Stand-in for the Baidu map/location SDK (com.baidu.*), which no registry serves.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
