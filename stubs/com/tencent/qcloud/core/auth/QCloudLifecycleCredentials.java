// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.qcloud.core.auth;

/** Credentials that are valid for a time window given in epoch seconds. */
public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    /** The window as "start;expiry", the form signatures carry. */
    String getKeyTime();

    boolean isValid();
}
