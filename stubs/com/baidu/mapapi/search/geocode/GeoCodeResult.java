// Stand-in for the Baidu map/location SDK (com.baidu.*), which no registry serves.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
