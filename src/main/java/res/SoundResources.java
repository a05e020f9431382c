/*
 * Exposes one raw resource id as a constant under package res.
 */
package res;

/** The scan module's sounds: the beep played on a decoded QR code. */
public final class SoundResources {
    public static final int defaultSound = com.nornelor.android.R.raw.beep;
}
