// Stand-in for the XXPermissions library (com.hjq.permissions): written for this project; not the library's code.
package com.hjq.permissions;

import java.util.List;

/**
 * Answer to XXPermissions.request: the granted ones (all = every requested one), then the denied
 * ones (never = at least one may not be asked again).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
