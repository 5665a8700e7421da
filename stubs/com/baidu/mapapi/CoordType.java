// Stand-in for the Baidu map/location SDK (com.baidu.*), which no registry serves.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
