// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.exception;

/** The server answered with an HTTP error status. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
    }
}
