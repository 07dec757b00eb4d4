// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.model;

/** The request handed back to a transfer's result listener. */
public class CosXmlRequest {
}
