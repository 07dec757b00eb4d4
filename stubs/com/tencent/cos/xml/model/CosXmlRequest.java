// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.model;

/** What a transfer asked for: the HTTP method, bucket and object key. */
public class CosXmlRequest {
    private final String method;
    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String method, String bucket, String cosPath) {
        this.method = method;
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getMethod() { return method; }
    public String getBucket() { return bucket; }
    public String getCosPath() { return cosPath; }
}
