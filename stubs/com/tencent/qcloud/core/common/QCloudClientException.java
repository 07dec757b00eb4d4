// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.qcloud.core.common;

/** A failure on the client side: no credentials, no connection, unreadable files. */
public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
