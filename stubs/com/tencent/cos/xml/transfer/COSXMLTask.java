// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One signed HTTP transfer run on its own thread. Progress is reported as bytes move, at most every
 * 50 ms plus once at the end; all listeners are called on that thread. cancel() stops the
 * transfer, which then ends in CANCELED without a result callback.
 */
public abstract class COSXMLTask {
    private static final long START_DELAY_MS = 50;
    private static final long PROGRESS_INTERVAL_MS = 50;

    protected final CosXmlService service;
    protected final String bucket;
    protected final String cosPath;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;
    private volatile Thread worker;
    private long lastProgressAt;

    COSXMLTask(CosXmlService service, String bucket, String cosPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) { progressListener = listener; }
    public void setCosXmlResultListener(CosXmlResultListener listener) { resultListener = listener; }
    public void setTransferStateListener(TransferStateListener listener) { stateListener = listener; }

    /**
     * Cancel is the only control this stub offers; the SDK's transfer tasks also provide pause and
     * resume.
     */
    public void cancel() {
        if (canceled) return;
        canceled = true;
        HttpURLConnection c = connection;
        // From another thread, dropping the connection unblocks a pending read or write.
        if (c != null && Thread.currentThread() != worker) c.disconnect();
    }

    /** Starts the transfer thread; the short delay lets the caller set its listeners first. */
    void start() {
        worker = new Thread(() -> {
            try {
                Thread.sleep(START_DELAY_MS);
            } catch (InterruptedException ignored) {
            }
            execute();
        }, "cos-transfer");
        worker.setDaemon(true);
        worker.start();
    }

    protected abstract String method();

    /** Moves the body over the open connection and returns the result (HTTP fields are filled in after). */
    protected abstract CosXmlResult transfer(HttpURLConnection connection) throws Exception;

    private void execute() {
        CosXmlRequest request = new CosXmlRequest();
        HttpURLConnection c = null;
        try {
            if (canceled) throw new IOException("canceled");
            setState(TransferState.IN_PROGRESS);
            QCloudLifecycleCredentials credentials;
            try {
                credentials = service.getCredentials();
            } catch (Exception e) {
                throw new CosXmlClientException("no credentials", e);
            }
            URL url = service.getObjectUrl(bucket, cosPath);
            c = (HttpURLConnection) url.openConnection();
            connection = c;
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestMethod(method());
            sign(c, credentials);
            lastProgressAt = System.currentTimeMillis();
            CosXmlResult result = transfer(c);
            if (canceled) throw new IOException("canceled");
            result.httpCode = c.getResponseCode();
            result.httpMessage = c.getResponseMessage();
            result.accessUrl = url.toString();
            result.eTag = c.getHeaderField("ETag");
            setState(TransferState.COMPLETED);
            CosXmlResultListener l = resultListener;
            if (l != null) l.onSuccess(request, result);
        } catch (Exception e) {
            if (canceled) {
                setState(TransferState.CANCELED);
                return;
            }
            setState(TransferState.FAILED);
            CosXmlResultListener l = resultListener;
            if (l == null) return;
            if (e instanceof CosXmlServiceException) l.onFail(request, null, (CosXmlServiceException) e);
            else if (e instanceof CosXmlClientException) l.onFail(request, (CosXmlClientException) e, null);
            else l.onFail(request, new CosXmlClientException(String.valueOf(e.getMessage()), e), null);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    /** Fails with the HTTP status when the server answered 400 or above. */
    protected static void checkStatus(HttpURLConnection c) throws IOException, CosXmlServiceException {
        int code = c.getResponseCode();
        if (code >= 400) throw new CosXmlServiceException(code, String.valueOf(c.getResponseMessage()));
    }

    /** Copies in to out, reporting progress; stops with an IOException once canceled. */
    protected long copy(InputStream in, OutputStream out, long total) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (canceled) throw new IOException("canceled");
            out.write(buffer, 0, n);
            done += n;
            long now = System.currentTimeMillis();
            if (now - lastProgressAt >= PROGRESS_INTERVAL_MS) {
                lastProgressAt = now;
                progress(done, total);
            }
        }
        out.flush();
        progress(done, total);
        return done;
    }

    private void progress(long done, long total) throws IOException {
        if (canceled) throw new IOException("canceled");
        CosXmlProgressListener l = progressListener;
        if (l != null) l.onProgress(done, total);
        if (canceled) throw new IOException("canceled");
    }

    private void setState(TransferState newState) {
        TransferStateListener l = stateListener;
        if (l != null) l.onStateChanged(newState);
    }

    /** Adds the session token and a COS-style HMAC-SHA1 Authorization header. */
    private void sign(HttpURLConnection c, QCloudLifecycleCredentials credentials) throws Exception {
        String keyTime = credentials.getKeyTime();
        String signKey = hex(hmac(credentials.getSecretKey(), keyTime));
        String httpString = method().toLowerCase() + "\n/" + cosPath.replaceFirst("^/+", "") + "\n\n\n";
        String stringToSign = "sha1\n" + keyTime + "\n"
                + hex(MessageDigest.getInstance("SHA-1").digest(httpString.getBytes("UTF-8"))) + "\n";
        c.setRequestProperty("Authorization", "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId()
                + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime + "&q-header-list=&q-url-param-list="
                + "&q-signature=" + hex(hmac(signKey, stringToSign)));
        if (credentials instanceof SessionQCloudCredentials) {
            c.setRequestProperty("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
    }

    private static byte[] hmac(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        return mac.doFinal(data.getBytes("UTF-8"));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
