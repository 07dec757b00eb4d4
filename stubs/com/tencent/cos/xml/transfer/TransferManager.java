// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

/** Creates transfer tasks; each starts on its own thread about 50 ms later. */
public class TransferManager {
    private final CosXmlService service;
    /**
     * Kept but never read, whereas the SDK uses these settings to decide how uploads are sliced.
     */
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Downloads the object into savePathDir/saveFileName. */
    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePathDir, String saveFileName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, bucket, cosPath, savePathDir, saveFileName);
        task.start();
        return task;
    }

    /** Uploads the file at srcPath in one PUT; uploadId (multipart resume) is not used. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
