// Stand-in for the AMap search SDK's result codes (com.amap.api.services.core.AMapException): the code a search answers with on success.
package com.amap.api.services.core;

/**
 * Not a Throwable here, unlike the SDK's AMapException.
 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
