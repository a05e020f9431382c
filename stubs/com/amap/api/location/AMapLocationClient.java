package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import java.util.List;

/**
 * Stand-in for AMap's location client (`com.amap.api:location`): a fix needs the device and
 * AMap's service, so the calls the app makes hand on to Android's own LocationManager (a fix)
 * and Geocoder (the address of a fix).
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private ReGeoLocationCallback reGeoCallback;
    private final LocationListener platformListener = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Consent is ignored here, while AMap's SDK refuses to locate until updatePrivacyShow and
     * updatePrivacyAgree report it.
     */
    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setReGeoLocationCallback(ReGeoLocationCallback callback) {
        this.reGeoCallback = callback;
    }

    /** Asks the platform's GPS provider for fixes (the only mode the app sets is high accuracy). */
    public void startLocation() {
        String provider = LocationManager.GPS_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位服务未开启");
            return;
        }
        try {
            // Platform fixes are WGS-84 coordinates, whereas AMap's client reports GCJ-02 inside
            // mainland China, so positions here can lie hundreds of metres from the ones AMap
            // would give.
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        manager.removeUpdates(platformListener);
    }

    /** Stops locating and drops the client's listeners. */
    public void onDestroy() {
        stopLocation();
        listener = null;
        reGeoCallback = null;
    }

    /** H5 pages locate through the WebView's own geolocation; fixes also reach the listener. */
    public void startAssistantLocation(WebView webView) {
        webView.getSettings().setGeolocationEnabled(true);
        startLocation();
    }

    /**
     * Looks up the address of a fix off the main thread and hands it to the re-geo callback; a
     * point the geocoder knows no address of keeps an empty address.
     */
    public void getReGeoLocation(AMapLocation location) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AMapLocation result = new AMapLocation(location);
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    result.setAddress(found.get(0).getAddressLine(0));
                }
            } catch (Exception e) {
                result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
                result.setErrorInfo(e.getMessage());
            }
            main.post(() -> { if (reGeoCallback != null) reGeoCallback.onReGeoLocation(result); });
        }).start();
    }

    private void deliver(Location location) {
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(new AMapLocation(location));
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        if (listener != null) listener.onLocationChanged(location);
    }

    /** Receives the fix with its address filled in (errorCode 0), or the error of the lookup. */
    public interface ReGeoLocationCallback {
        void onReGeoLocation(AMapLocation location);
    }
}
