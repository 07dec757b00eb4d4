// Stand-in for the AutoSize library (me.jessyan.autosize): written for this project; not the
// vendor's code.
package me.jessyan.autosize.external;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-activity exceptions: activities left unadapted, and activities with their own design size.
 */
public final class ExternalAdaptManager {

    private final Set<String> mCancelAdaptList = ConcurrentHashMap.newKeySet();

    private final Map<String, ExternalAdaptInfo> mExternalAdaptInfos = new ConcurrentHashMap<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        mCancelAdaptList.add(targetClass.getName());
        return this;
    }

    public boolean isCancelAdapt(Class<?> targetClass) {
        return mCancelAdaptList.contains(targetClass.getName());
    }

    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass, ExternalAdaptInfo info) {
        mExternalAdaptInfos.put(targetClass.getName(), info);
        return this;
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return mExternalAdaptInfos.get(targetClass.getName());
    }
}
