// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/** A transfer that failed before the server answered. */
public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
