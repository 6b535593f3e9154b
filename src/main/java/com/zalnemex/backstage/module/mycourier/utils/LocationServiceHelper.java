/*
 * Gets a one-shot device location through the AMap location client, and turns address strings into
 * coordinates through AMap geocoding. Each outcome goes to callback listeners as a
 * GeoSearchResult. startLocate queues an OnLocateListener and starts a client only when no locate
 * is already running; the client's callback reaches locateFinished, which builds the result, and
 * sendLocateResult then notifies the whole queue and empties it. startReLocate keeps a separate
 * listener list for each address and sends an asynchronous geocode query on each call; the answer
 * notifies every listener queued for that address and drops them. Result codes are 0 success, 1
 * client setup failed, 2 unknown failure, 3 network error and 4 other errors.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供定位功能 提供地理编码功能
 *
 */
public class LocationServiceHelper {
    /**
     * Also used as the lock in getInstance. Because it is a static final reference, every caller
     * locks the same object.
     */
    private static final String TAG = LocationServiceHelper.class.getName();

    private LocationServiceHelper() {
    }

    /**
     * Set when a locate run starts and cleared in locateFinished, or when client setup fails.
     * While it is set, further startLocate calls only queue their listener.
     */
    private boolean locateInit;

    /**
     * locateSyncLock guards locateInit and the locaters queue, while relocateSyncLock guards
     * relocaters. With two locks, a geocode answer and a locate answer can be handled at the same
     * time.
     */
    private Object locateSyncLock = new Object();
    private Object relocateSyncLock = new Object();

    /**
     * Creates the helper and a default client option on first use. startLocate builds a new option
     * for each run; this one only lets the null check in startLocate pass.
     */
    public static LocationServiceHelper getInstance() {

        if (mLocationOption == null || locationHelper == null) {
            synchronized (TAG) {
                if (locationHelper == null) {
                    locationHelper = new LocationServiceHelper();
                }

                // Building the option is guarded. If it fails, mLocationOption stays null, and
                // startLocate then returns false instead of this method throwing.
                try {
                    if (mLocationOption == null) {
                        mLocationOption = new AMapLocationClientOption();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return locationHelper;
    }

    /**
     * Returns true both when it starts a new locate and when one is already running. In the second
     * case the listener joins the queue and gets that run's result, but its onLocateStart is not
     * called.
     */
    public boolean startLocate(OnLocateListener l) {
        Logger.d("lk_test", "LocationServiceHelper.startLocate:: run...");
        synchronized (locateSyncLock) {
            addLocateListener(l);
            // The listener is already queued at this point, so it stays in the queue even though
            // false is returned.
            if (mLocationOption == null) {
                return false;
            }

            if (!locateInit) {
                locateInit = true;
                if (l != null) {
                    // Only the caller that opens a run gets onLocateStart.
                    l.onLocateStart();
                }

                try {
                    // Each run gets a new one-shot option, so the client stops after its first fix
                    // and the callback fires once per run.
                    mLocationOption = new AMapLocationClientOption();
                    mLocationOption.setOnceLocation(true);
                    // The client from the previous run is destroyed before it is replaced, so only
                    // one client is alive at a time.
                    if (mLocationClient != null) {
                        mLocationClient.onDestroy();
                    }
                    mLocationClient = new AMapLocationClient(MyApplication.getContext());
                    mLocationClient.setLocationOption(mLocationOption);
                    mLocationClient.setLocationListener(amapLocateListener);
                    mLocationClient.startLocation();
                } catch (Exception e) {
                    // 定位实例化失败
                    locateInit = false;
                    // On a setup failure the flag is cleared so that a later call can try again.
                    // Code 1 is then reported to every queued listener, which also empties the
                    // queue.
                    GeoSearchResult<LocateInfo> mGeoResult = new GeoSearchResult<LocateInfo>();
                    mGeoResult.setCode(1);
                    mGeoResult.setDesc(MyApplication.getContext().getString(R.string.locate_init_failed));

                    // 给监听器更新数据
                    sendLocateResult(mGeoResult);

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Listeners are keyed by the exact address string. Calls with the same address share one list,
     * so the first answer for that address reaches all of them.
     */
    private Map<String, List<OnRelocateListener>> relocaters = new HashMap<String, List<OnRelocateListener>>();

    /**
     * Geocodes an address string asynchronously. A null or empty address does nothing: no listener
     * is called, and true is still returned, as on every path.
     */
    public boolean startReLocate(Context mContext, final String address, OnRelocateListener l) {
        Logger.d("lk_test", "LocationServiceHelper.startReLocate:: run... address = " + address);
        synchronized (relocateSyncLock) {
            if (!TextUtils.isEmpty(address)) {

                List<OnRelocateListener> relocaterArray = relocaters.get(address);
                if (relocaterArray == null) {
                    relocaterArray = new ArrayList<LocationServiceHelper.OnRelocateListener>();
                    relocaters.put(address, relocaterArray);
                }
                // A null listener still starts a search, but no one is told of its result.
                if (l != null) {
                    l.onRelocateStart();
                    relocaterArray.add(l);
                }

                // Each call builds its own search and callback, and the callback keeps the address
                // so it can find its listener list again.
                GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                        // The lock stops the removal of the list from racing with startReLocate,
                        // which adds to it.
                        synchronized (relocateSyncLock) {
                            Logger.d("lk_test", "LocationServiceHelper.startReLocate.onGeocodeSearched:: run...~");
                            // Removing the list means the first answer for an address serves every
                            // listener queued so far. A listener added after that starts a new
                            // list.
                            List<OnRelocateListener> rls = relocaters.remove(address);

                            // A new result object and info list are built for each listener, so no
                            // two listeners share them.
                            for (int j = 0; rls != null && j < rls.size(); j++) {

                                GeoSearchResult<RelocateInfo> searchResult = new GeoSearchResult<RelocateInfo>();
                                ArrayList<RelocateInfo> infos = new ArrayList<RelocateInfo>();

                                // Success needs code 0 and a non-null address list, and each
                                // GeocodeAddress is copied field by field into a RelocateInfo. A
                                // successful search with an empty list still reports code 0, with
                                // an empty info list.
                                if (AMapExceptionCode.LOCATE_SUCCESS == rCode && result != null && result.getGeocodeAddressList() != null) {
                                    for (int i = 0; i < result.getGeocodeAddressList().size(); i++) {
                                        GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(i);
                                        RelocateInfo info = new RelocateInfo();

                                        info.setAdCode(geocodeAddress.getAdcode());
                                        info.setBuilding(geocodeAddress.getBuilding());
                                        info.setCity(geocodeAddress.getCity());
                                        info.setFormatAddress(geocodeAddress.getFormatAddress());

                                        // An entry may have no coordinates, and its point is then
                                        // null.
                                        if (geocodeAddress.getLatLonPoint() != null) {
                                            LocationPoint locationPoint = new LocationPoint(geocodeAddress.getLatLonPoint().getLongitude(),
                                                    geocodeAddress.getLatLonPoint().getLatitude());
                                            info.setPoint(locationPoint);
                                        } else {
                                            info.setPoint(null);
                                        }

                                        info.setLevel(geocodeAddress.getLevel());
                                        info.setNeighborhood(geocodeAddress.getNeighborhood());
                                        info.setProvince(geocodeAddress.getProvince());
                                        info.setTownShip(geocodeAddress.getTownship());

                                        infos.add(info);
                                    }

                                    searchResult.setCode(0);
                                    searchResult.setDesc(MyApplication.getContext().getString(R.string.relocate_success));
                                    searchResult.setGeoInfos(infos);
                                } else if (AMapExceptionCode.LOCATE_ERROR_CONNECTION_ERROR == rCode
                                        || AMapExceptionCode.LOCATE_ERROR_CONNECTION_TIMEOUT == rCode
                                        || AMapExceptionCode.LOCATION_ERROR_HTTP_CONNECTION_ERROR == rCode) {
                                    // Connection error (22), connection timeout (23) and HTTP
                                    // connection error (30) all become network failure code 3.
                                    searchResult.setCode(3);
                                    searchResult.setDesc(MyApplication.getContext().getString(R.string.locate_error_network));
                                } else {
                                    // Any other code, such as invalid params (24), becomes code 4.
                                    searchResult.setCode(4);
                                    searchResult.setDesc(MyApplication.getContext().getString(R.string.relocate_error_gps));
                                }

                                if (searchResult.getCode() == 0) {
                                    rls.get(j).onRelocateSucc(searchResult);
                                } else {
                                    rls.get(j).onRelocateFailed(searchResult);
                                }

                                // Every listener gets onRelocateFinsihed, after either success or
                                // failure.
                                rls.get(j).onRelocateFinsihed();
                            }
                            rls.clear();
                        }
                    }
                });

                // The query is by name, with no city given.
                GeocodeQuery query = new GeocodeQuery(address, null);

                try {
                    // If sending the query throws, the exception is only printed. Listeners queued
                    // under this address keep waiting until a later search for the same address
                    // answers.
                    geocoderSearch.getFromLocationNameAsyn(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Listeners waiting for the current device locate. addLocateListener fills the queue, and
     * sendLocateResult and destroy empty it.
     */
    private List<OnLocateListener> locaters = new ArrayList<LocationServiceHelper.OnLocateListener>();
    /**
     * Static, so getInstance can check it on first use. It is replaced each time startLocate opens
     * a new run.
     */
    private static AMapLocationClientOption mLocationOption;
    /**
     * The one live client. startLocate destroys the previous client before it makes a new one.
     */
    private AMapLocationClient mLocationClient;
    private static LocationServiceHelper locationHelper;

    /**
     * Queues a listener only once. A null listener, or one already in the queue, is not added
     * again, so a repeat caller still gets only one set of callbacks.
     */
    private void addLocateListener(OnLocateListener l) {

        if (l == null) {
            Logger.d("lk_test", "LocationServiceHelper.addLocateListener:: listener is null...");
            return;
        } else if (!locaters.contains(l)) {
            Logger.d("lk_test", "LocationServiceHelper.addLocateListener:: add listener to containers...");
            locaters.add(l);
        } else {
            Logger.d("lk_test", "LocationServiceHelper.addLocateListener:: listener has ever been added to containers...");
        }
    }

    /**
     * The same listener object is set on every client, so each fix ends in locateFinished.
     */
    private AMapLocationListener amapLocateListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            locateFinished(amapLocation);
        }
    };

    /**
     * Builds the result of one run and sends it while still holding locateSyncLock, so a
     * startLocate on another thread waits until every listener has been called.
     */
    private void locateFinished(AMapLocation amapLocation) {

        synchronized (locateSyncLock) {
            // The flag is cleared first, so even a run that ended in an error lets the next
            // startLocate open a new client.
            locateInit = false;

            GeoSearchResult<LocateInfo> geoResult = new GeoSearchResult<LocateInfo>();
            // A null location, or one with no error info, is treated as an unknown failure with
            // code 2.
            if (amapLocation != null && amapLocation.getErrorInfo() != null) {
                int code = amapLocation.getErrorCode();

                // Only success fills infos, with exactly one LocateInfo. sendLocateResult relies
                // on that when it logs the first address.
                if (code == AMapExceptionCode.LOCATE_SUCCESS) {
                    List<LocateInfo> infos = new ArrayList<LocateInfo>();
                    LocateInfo info = new LocateInfo();
                    // LocationPoint takes longitude first, then latitude.
                    info.setPoint(new LocationPoint(amapLocation.getLongitude(), amapLocation.getLatitude()));
                    info.setProvince(amapLocation.getProvince());
                    info.setCity(amapLocation.getCity());
                    info.setCityCode(amapLocation.getCityCode());
                    info.setDistrict(amapLocation.getDistrict());
                    info.setAdCode(amapLocation.getAdCode());
                    info.setStreet(amapLocation.getStreet());
                    info.setAddress(amapLocation.getAddress());
                    infos.add(info);

                    geoResult.setCode(0);
                    geoResult.setDesc(MyApplication.getContext().getString(R.string.locate_success));

                    geoResult.setGeoInfos(infos);
                } else if (AMapExceptionCode.LOCATE_ERROR_CONNECTION_ERROR == code || AMapExceptionCode.LOCATE_ERROR_CONNECTION_TIMEOUT == code
                        || AMapExceptionCode.LOCATION_ERROR_HTTP_CONNECTION_ERROR == code) {
                    // The same three network codes as in geocoding map to 3 here.
                    geoResult.setCode(3);
                    geoResult.setDesc(MyApplication.getContext().getString(R.string.locate_error_network));
                } else {
                    // Every other nonzero code, for example the app key error (32), maps to 4.
                    geoResult.setCode(4);
                    geoResult.setDesc(MyApplication.getContext().getString(R.string.locate_error_gps));
                }
                sendLocateResult(geoResult);
            } else {
                // 未知原因定位失败
                geoResult.setCode(2);
                geoResult.setDesc(MyApplication.getContext().getString(R.string.locate_failed_for_unknown_reason));

                // 给监听器更新数据
                sendLocateResult(geoResult);
                return;
            }
        }
    }

    /**
     * Sends one result to the queued listeners in order: onLocateSucc for code 0 and
     * onLocateFailed otherwise, then onLocateFinsihed. The queue is emptied afterwards, so the
     * next run starts with only new listeners.
     */
    private void sendLocateResult(GeoSearchResult<LocateInfo> geoResult) {
        Logger.d("lk_test", "locate success begin... locates' size = " + locaters.size());
        for (int i = 0; locaters != null && i < locaters.size(); i++) {
            // Held here, since a listener may call destroy() from its callback and empty the queue.
            OnLocateListener l = locaters.get(i);
            if (l != null) {
                if (geoResult.getCode() == 0) {
                    Logger.d("lk_test",
                            "locate success...[" + geoResult.getDesc() + "][" + geoResult.getGeoInfos().get(0).getAddress() + "]");
                    l.onLocateSucc(geoResult);
                } else {
                    Logger.d("lk_test", "locate faile...[" + geoResult.getDesc() + "]");
                    l.onLocateFailed(geoResult);
                }
                Logger.d("lk_test", "locate finish1...");
                l.onLocateFinsihed();
            }
        }
        Logger.d("lk_test", "locate success for end");
        if (locaters != null) {
            locaters.clear();
        }

        Logger.d("lk_test", "locate success end ... locates' size = " + locaters.size());
    }

    /**
     * Holds the AMap error codes used to sort results. Because it is an inner, non-static class,
     * calling getLocationError needs an instance bound to a helper, while the constants can be
     * read without one.
     */
    public class AMapExceptionCode {
        public static final int LOCATE_ERROR_IO = 21;

        public static final int LOCATE_ERROR_CONNECTION_ERROR = 22;

        public static final int LOCATE_ERROR_CONNECTION_TIMEOUT = 23;

        public static final int LOCATE_ERROR_INVALID_PARAMS = 24;

        public static final int LOCATION_ERROR_NULLPOINTER = 25;

        public static final int LOCATION_ERROR_INVALID_URL = 26;

        public static final int LOCATION_ERROR_UNKONW_HOST = 27;

        public static final int LOCATION_ERROR_SERVER_CONNECTION_ERROR = 28;

        public static final int LOCATION_ERROR_PROTOCOL_RESOLVE_ERROR = 29;

        public static final int LOCATION_ERROR_HTTP_CONNECTION_ERROR = 30;

        public static final int LOCATION_ERROR_UNKONW = 31;

        public static final int LOCATION_ERROR_APPKEY = 32;

        public static final int LOCATE_SUCCESS = 0;

        /**
         * Maps an AMap error code to a string resource id. Any code not listed, such as 99, gets
         * the same unknown-error text as 31.
         */
        public int getLocationError(int errorCode) {
            int resId;
            switch (errorCode) {
            case LOCATE_ERROR_IO:
                resId = R.string.locate_error_io;
                break;
            case LOCATE_ERROR_CONNECTION_ERROR:
                resId = R.string.locate_error_connection_error;
                break;
            case LOCATE_ERROR_CONNECTION_TIMEOUT:
                resId = R.string.locate_error_connection_timeout;
                break;
            case LOCATE_ERROR_INVALID_PARAMS:
                resId = R.string.locate_error_invalid_params;
                break;
            case LOCATION_ERROR_NULLPOINTER:
                resId = R.string.location_error_nullpointer;
                break;
            case LOCATION_ERROR_INVALID_URL:
                resId = R.string.location_error_invalid_url;
                break;
            case LOCATION_ERROR_UNKONW_HOST:
                resId = R.string.location_error_unkonw_host;
                break;
            case LOCATION_ERROR_SERVER_CONNECTION_ERROR:
                resId = R.string.location_error_server_connection_error;
                break;
            case LOCATION_ERROR_PROTOCOL_RESOLVE_ERROR:
                resId = R.string.location_error_protocol_resolve_error;
                break;
            case LOCATION_ERROR_HTTP_CONNECTION_ERROR:
                resId = R.string.location_error_http_connection_error;
                break;
            case LOCATION_ERROR_APPKEY:
                resId = R.string.location_error_appkey;
                break;
            case LOCATION_ERROR_UNKONW:
                resId = R.string.location_error_unkonw;
                break;
            case LOCATE_SUCCESS:
                resId = R.string.locate_success;
                break;
            default:
                resId = R.string.location_error_unkonw;
                break;
            }
            return resId;
        }
    }

    /**
     * Drops every pending locate and geocode listener. It does not stop the location client.
     */
    public void destroy() {
        relocaters.clear();
        locaters.clear();
    }

    /**
     * Callbacks for a device locate: start, only for the caller that opened the run, then success
     * or failure, then finished.
     */
    public interface OnLocateListener {
        void onLocateStart();

        void onLocateSucc(GeoSearchResult<LocateInfo> geoResult);

        void onLocateFailed(GeoSearchResult<LocateInfo> geoResult);

        void onLocateFinsihed();
    }

    /**
     * Callbacks for geocoding: start as soon as the listener is queued, then success or failure,
     * then finished.
     */
    public interface OnRelocateListener {
        void onRelocateStart();

        void onRelocateSucc(GeoSearchResult<RelocateInfo> locateResult);

        void onRelocateFailed(GeoSearchResult<RelocateInfo> locateResult);

        void onRelocateFinsihed();
    }

    /**
     * The result passed to both kinds of listener. The helper always sets code and desc, and sets
     * geoInfos only on success.
     */
    public class GeoSearchResult<T> {
        private List<T> geoInfos;
        private int code;
        private String desc;

        public GeoSearchResult() {

        }

        public List<T> getGeoInfos() {
            return geoInfos;
        }

        public void setGeoInfos(List<T> geoInfos) {
            this.geoInfos = geoInfos;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return "LocateResult [locateInfos=" + geoInfos + ", code=" + code + ", desc=" + desc + "]";
        }
    }

    /**
     * Base class for both info types; it holds the coordinate point, which can be null for geocode
     * entries.
     */
    public class GeoInfo {

        protected LocationPoint point;

        public LocationPoint getPoint() {
            return point;
        }

        public void setPoint(LocationPoint point) {
            this.point = point;
        }
    }

    /**
     * Boxed coordinates, stored and built in longitude, latitude order.
     */
    public class LocationPoint {

        private Double longitude;
        private Double latitude;

        public LocationPoint(Double longitude, Double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        @Override
        public String toString() {
            return "LocationPoint [longitude=" + longitude + ", latitude=" + latitude + "]";
        }
    }

    /**
     * Filled from a device fix in locateFinished.
     */
    public class LocateInfo extends GeoInfo {
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String adCode;
        private String street;
        private String address;

        public LocateInfo() {
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public String toString() {
            return "LocateInfo [point=" + point + ", province=" + province + ", city=" + city + ", cityCode=" + cityCode
                    + ", DistrictInfo=" + district + ", adCode=" + adCode + ", street=" + street + ", address=" + address + "]";
        }

    }

    /**
     * Filled from one GeocodeAddress entry in the geocode callback.
     */
    public class RelocateInfo extends GeoInfo {

        private String originalAddr = null;
        private String adCode;
        private String building;
        private String city;
        private String formatAddress;
        private String level;
        private String neighborhood;
        private String province;
        private String townShip;

        public RelocateInfo() {

        }

        public String getOriginalAddr() {
            return originalAddr;
        }

        public void setOriginalAddr(String originalAddr) {
            this.originalAddr = originalAddr;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFormatAddress() {
            return formatAddress;
        }

        public void setFormatAddress(String formatAddress) {
            this.formatAddress = formatAddress;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getNeighborhood() {
            return neighborhood;
        }

        public void setNeighborhood(String neighborhood) {
            this.neighborhood = neighborhood;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getTownShip() {
            return townShip;
        }

        public void setTownShip(String townShip) {
            this.townShip = townShip;
        }

        @Override
        public String toString() {
            return "RelocateInfo [originalAddr=" + originalAddr + ", adCode=" + adCode + ", building=" + building + ", city=" + city + ", formatAddress="
                    + formatAddress + ", level=" + level + ", neighborhood=" + neighborhood + ", province=" + province + ", townShip=" + townShip + "]";
        }

    }
}
