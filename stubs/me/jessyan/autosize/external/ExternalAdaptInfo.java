// Stand-in for the AutoSize library (me.jessyan.autosize): written for this project; not the
// vendor's code.
package me.jessyan.autosize.external;

/**
 * An activity's own design size in dp, along its width or its height.
 */
public class ExternalAdaptInfo {

    private final boolean isBaseOnWidth;

    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
