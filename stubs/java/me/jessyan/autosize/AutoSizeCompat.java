package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the AutoSize library's AutoSizeCompat (me.jessyan.autosize): scales the densities
 * so that the screen is the design width in dp wide.
 */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = AutoSizeConfig.getInstance().designWidthInDp;
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Always by width; the library can use height.
        float density = (float) dm.widthPixels / designWidth;
        dm.scaledDensity = dm.scaledDensity / dm.density * density;
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
    }
}
