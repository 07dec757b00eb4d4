// Stand-in for the AutoSize library (me.jessyan.autosize): written for this project; not the
// vendor's code.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

/**
 * Global AutoSize settings.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();

    /**
     * Fixed at 360, where AutoSize reads design_width_in_dp from the manifest meta-data.
     */
    private final int mDesignWidthInDp = 360;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }
}
