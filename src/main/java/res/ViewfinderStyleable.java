/*
 * Exposes the ViewfinderView styleable array and its attribute positions as constants under
 * package res, for the view that reads them.
 */
package res;

import com.nornelor.android.R;

/** The ViewfinderView attributes: R.styleable.ViewfinderView and its indices. */
public final class ViewfinderStyleable {
    /**
     * Pass this array to obtainStyledAttributes; the constants below are indices into the returned
     * TypedArray, not attribute ids.
     */
    public static final int[] styleable = R.styleable.ViewfinderView;
    public static final int laserColor = R.styleable.ViewfinderView_laserColor;
    public static final int frameColor = R.styleable.ViewfinderView_frameColor;
    public static final int borderColor = R.styleable.ViewfinderView_borderColor;
    public static final int resultPointColor = R.styleable.ViewfinderView_resultPointColor;
    public static final int maskColor = R.styleable.ViewfinderView_maskColor;
    public static final int resultColor = R.styleable.ViewfinderView_resultColor;
    public static final int textColor = R.styleable.ViewfinderView_textColor;
    public static final int hintText = R.styleable.ViewfinderView_hintText;
    public static final int textSize = R.styleable.ViewfinderView_textSize;
    public static final int textPadding = R.styleable.ViewfinderView_textPadding;
}
