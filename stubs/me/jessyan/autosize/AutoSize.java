// Stand-in for the AutoSize library (me.jessyan.autosize): written for this project; not the
// vendor's code.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;

/**
 * Scales the density so that the design width (in dp) fills the screen width.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Adapts to the global design width of {@link AutoSizeConfig}.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        // Always adapts along the width, where AutoSize's global setting can switch to the design
        // height.
        autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    /**
     * Adapts to the activity's own design size, along its width or its height.
     */
    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo info) {
        autoConvertDensity(activity, info.getSizeInDp(), info.isBaseOnWidth());
    }

    /**
     * Sets density, scaledDensity and densityDpi of the activity and of the application. The
     * system metrics keep the device's own values, so the font scale is carried over from them.
     */
    private static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenPx <= 0) {
            return;
        }
        float density = screenPx / sizeInDp;
        // Always carries the system font scale, whereas AutoSize can drop it through its
        // exclude-font-scale setting.
        float scaledDensity = density * (system.scaledDensity / system.density);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(metrics, density, scaledDensity, densityDpi);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
