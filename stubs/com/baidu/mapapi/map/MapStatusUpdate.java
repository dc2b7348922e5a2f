package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not available here): a new centre and zoom, which the map
 * without a map picture doesn't keep.
 */
public class MapStatusUpdate {
}
