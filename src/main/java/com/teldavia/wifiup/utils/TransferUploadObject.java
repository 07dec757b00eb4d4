/*
 * Measures download and then upload speed against a COS bucket through the COS XML transfer
 * manager and reports to a SpeedInterface. initService must run first, since it stores the context
 * and builds cosXmlService, which both transfers use. downloadFile fetches an object into the
 * external cache directory, and when that download succeeds, fails or runs past ten seconds it
 * calls uploadFile. uploadFile copies the test.zip asset to a file and uploads it. Both phases
 * share oldTimeCurrentTimeMillis as their start time, reset at each start, and report speed as
 * bytes per elapsed millisecond.
 */
package com.teldavia.wifiup.utils;

import android.content.Context;
import android.os.Environment;

import com.teldavia.wifiup.data.bean.AppOss;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TransferUploadObject {

    /**
     * Set by initService; downloadFile and readDataFromAssets read it, so both need that call to
     * have happened.
     */
    private Context context;
    private SpeedInterface speedInterface;

    /**
     * Built in initService; each phase creates its TransferManager on it.
     */
    private CosXmlService cosXmlService;

    /**
     * Start of the running phase in epoch ms; uploadFile overwrites it, so it only tracks the
     * phase in progress.
     */
    private long oldTimeCurrentTimeMillis = 0;

    /** Set once the time limit has ended a transfer, so late progress callbacks end it only once. */
    private boolean downloadTimedOut;
    private boolean uploadTimedOut;

    public TransferUploadObject(SpeedInterface speedInterface){
        this.speedInterface = speedInterface;
    }
    public void downloadFile(){
        // Each phase builds its own TransferManager with the default TransferConfig on the shared
        // service.
        TransferConfig transferConfig=new TransferConfig.Builder().build();
        TransferManager transferManager=new TransferManager(cosXmlService,transferConfig);


        // Bucket and object key are stored encrypted and decrypted with a fixed token on each
        // call; if decryption fails, both become empty strings.
        String bucket = AESUtil.decrypt("dlCL3jeC/xCUu+McEV9ufg==","786b80a90fe2676b");
        String cos_path = AESUtil.decrypt("FoDft/vGpaAAJzz65XyfrqN2MK0yD4+Wzv5UKk1LVez8u20qnxjvvH3gD5VAqEBH","786b80a90fe2676b");
        String savePath = context.getExternalCacheDir().toString();


        Context applicationContext = context.getApplicationContext();
        // Taken just before the task is started, so the elapsed time includes task setup.
        oldTimeCurrentTimeMillis = System.currentTimeMillis();
        COSXMLDownloadTask cosxmlDownloadTask=transferManager.download(
                applicationContext, bucket, cos_path, savePath, "测速");
        cosxmlDownloadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                //进度返回 progress：已经传输的数据  total：总数据
                long elapsed = System.currentTimeMillis() - oldTimeCurrentTimeMillis;
                // Speed is progress over elapsed ms, e.g. 5,000,000 bytes after 2,000 ms reports
                // 2,500. Once 10 seconds have passed, the download is cancelled, finish is
                // reported and the upload starts, once.
                if (elapsed < 10 * 1000) {
                    speedInterface.onDownloadSpeed(progress / elapsed);
                } else if (!downloadTimedOut) {
                    downloadTimedOut = true;
                    //取消下载
                    cosxmlDownloadTask.cancel();
                    speedInterface.onDownloadFinish();
                    uploadFile();
                }
            }
        });
        cosxmlDownloadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                speedInterface.onDownloadFinish();

                // The upload starts once the download has ended: succeeded, hit the time limit or
                // failed.
                uploadFile();
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // When clientException is null the failure is taken to be a service error and
                // serviceException is expected to be set.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                // A download the time limit already ended has reported its finish.
                if (!downloadTimedOut) {
                    speedInterface.onDownloadFinish();
                    uploadFile();
                }
            }
        });

        cosxmlDownloadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }

    public void uploadFile(){
        TransferConfig transferConfig=new TransferConfig.Builder().build();
        TransferManager transferManager=new TransferManager(cosXmlService,transferConfig);
        String bucket = AESUtil.decrypt("dlCL3jeC/xCUu+McEV9ufg==" ,"786b80a90fe2676b");
        // srcPath is the object key in the bucket; the local file to send comes from
        // readDataFromAssets.
        String srcPath = "product-matrix/network-speed/test.zip";//上传的对象键
        String uploadId = null;
        // The asset is first copied to a real file, because the upload call takes a file path.
        // Without that copy there is nothing to upload, and the upload ends at once.
        File dataSource = readDataFromAssets();
        if (dataSource == null) {
            speedInterface.onUploadFinish();
            return;
        }
        String dataSourcePath=dataSource.getPath();
        COSXMLUploadTask cosxmlUploadTask=transferManager.upload(bucket,srcPath,dataSourcePath,uploadId);
        // Unlike the download, the clock starts after the task has been created.
        oldTimeCurrentTimeMillis = System.currentTimeMillis();
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                //进度返回 progress：已经传输的数据  total：总数据
                long elapsed = System.currentTimeMillis() - oldTimeCurrentTimeMillis;
                if (elapsed < 10 * 1000) {
                    // Same rule as the download: bytes per elapsed ms under 10,000 ms, then a
                    // single cancel and finish report guarded by uploadTimedOut; no phase follows
                    // the upload.
                    speedInterface.onUploadSpeed(progress / elapsed);
                } else if (!uploadTimedOut) {
                    uploadTimedOut = true;
                    //取消上传
                    cosxmlUploadTask.cancel();
                    speedInterface.onUploadFinish();
                }
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                speedInterface.onUploadFinish();
            }
            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                // A timed-out upload reported its finish when cancelled, so a failure after that
                // reports nothing more.
                if (!uploadTimedOut) speedInterface.onUploadFinish();
            }
        });
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {}
        });
    }

    private File readDataFromAssets() {
        // Returns null when external storage is not mounted writable; uploadFile treats null as an
        // upload that has already ended.
        if(!isExternalStorageWritable()){
            return null;
        }
        // The copy goes to the app's external Downloads files directory, created with its parents
        // if absent.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        InputStream is = null;
        OutputStream os = null;
        BufferedOutputStream bos = null;
        try {
            is = context.getAssets().open("test.zip");
            File file = new File(dir, "test.zip");
            // Any earlier copy is deleted first so the file holds only this asset's bytes.
            if(file.exists())file.delete();
            file.createNewFile();
            os = new FileOutputStream(file);
            bos = new BufferedOutputStream(os);

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1,024-byte chunks until read returns -1 at end of stream, e.g. a
            // 2,500-byte asset takes reads of 1,024, 1,024 and 452 bytes.
            while ((length = (is.read(buffer))) > 0) {
                bos.write(buffer, 0, length);
            }
            is.close();
            // Closing the buffered stream flushes its last bytes to the file before the file is
            // returned.
            bos.close();
            os.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (bos != null) bos.close();
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isExternalStorageWritable(){
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public void initService(Context context, AppOss param){
        this.context = context;
        //创建CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        String region = "ap-nanjing";
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();

        cosXmlService = new CosXmlService(context, serviceConfig, new ServerCredentialProvider(param));
    }

    /**
     * Gives the SDK session credentials built from one AppOss: temporary secret id and key,
     * session token, and start and expiry times; each fetch builds them from that same stored
     * object.
     */
    public class ServerCredentialProvider extends BasicLifecycleCredentialProvider {
        private AppOss appOss;
        public ServerCredentialProvider(AppOss appOss){
            this.appOss = appOss;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            return new SessionQCloudCredentials(
                    appOss.getTmpSecretId(), appOss.getTmpSecretKey(),
                    appOss.getSessionToken(), appOss.getStartTime().longValue(), appOss.getExpiredTime().longValue());
        }
    }

}
