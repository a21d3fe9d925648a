// Stand-in for Baidu location's Poi: a place near the location (none are reported here).
package com.baidu.location;

public class Poi {
}
