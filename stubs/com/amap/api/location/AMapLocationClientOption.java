package com.amap.api.location;

/** Stand-in for AMap's location options (`com.amap.api:location`): the settings the app sets. */
public class AMapLocationClientOption {
    /**
     * AMap's enum also has Battery_Saving and Device_Sensors; the client here never reads the
     * mode.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean onceLocation;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }
    public AMapLocationPurpose getLocationPurpose() { return locationPurpose; }

    /** SignIn asks for one fix, as AMap's sign-in purpose does. */
    public void setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        onceLocation = purpose == AMapLocationPurpose.SignIn;
    }

    /** There is no cache of fixes here: each fix is fresh. */
    public void setLocationCacheEnable(boolean enable) { }
    public boolean isOnceLocation() { return onceLocation; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
}
