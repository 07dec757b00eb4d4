// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Holds the endpoint config and the credential provider. Objects live at
 * https://BUCKET.cos.REGION.myqcloud.com/KEY, or at S/cos/BUCKET/KEY when the system property
 * septenary.server = S points at a stand-in server.
 */
public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        return credentialProvider.getCredentials();
    }

    public URL getObjectUrl(String bucket, String cosPath) throws MalformedURLException, UnsupportedEncodingException {
        StringBuilder key = new StringBuilder();
        for (String part : cosPath.replaceFirst("^/+", "").split("/", -1)) {
            if (key.length() > 0) key.append('/');
            key.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
        }
        String server = System.getProperty("septenary.server");
        if (server != null && !server.isEmpty()) {
            return new URL(server.replaceFirst("/+$", "") + "/cos/" + bucket + "/" + key);
        }
        return new URL((config.isHttps() ? "https://" : "http://") + bucket + ".cos." + config.getRegion()
                + ".myqcloud.com/" + key);
    }
}
