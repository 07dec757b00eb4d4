// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** PUTs the file at srcPath as the object, with its Content-Length. */
public class COSXMLUploadTask extends COSXMLTask {
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        super(service, bucket, cosPath);
        this.srcPath = srcPath;
    }

    @Override
    protected String method() {
        return "PUT";
    }

    @Override
    protected CosXmlResult transfer(HttpURLConnection connection) throws Exception {
        File file = new File(srcPath);
        long total = file.length();
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            // The whole file always goes in this single PUT, where the COS SDK switches to a
            // multipart upload once a file passes its slice size.
            copy(in, out, total);
        }
        checkStatus(connection);
        return new CosXmlResult();
    }
}
