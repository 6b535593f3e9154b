/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder), which is not served here: the
 * answer to a reverse lookup. The app never asks for one, so the stand-in never makes one.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
