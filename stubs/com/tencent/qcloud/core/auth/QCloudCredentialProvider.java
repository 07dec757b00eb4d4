// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Supplies the credentials that sign each request. */
public interface QCloudCredentialProvider {
    /**
     * Returns lifecycle credentials and has no refresh(), unlike the SDK's interface.
     */
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
