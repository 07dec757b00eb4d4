// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** GETs an object into savePathDir/saveFileName. */
public class COSXMLDownloadTask extends COSXMLTask {
    private final String savePathDir;
    private final String saveFileName;

    COSXMLDownloadTask(CosXmlService service, String bucket, String cosPath, String savePathDir, String saveFileName) {
        super(service, bucket, cosPath);
        this.savePathDir = savePathDir;
        this.saveFileName = saveFileName;
    }

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected CosXmlResult transfer(HttpURLConnection connection) throws Exception {
        checkStatus(connection);
        File dir = new File(savePathDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        // Writes the whole body to the file from a plain GET, whereas the SDK's download task can
        // resume a partial file with a ranged request.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, saveFileName))) {
            copy(in, out, connection.getContentLengthLong());
        }
        return new CosXmlResult();
    }
}
