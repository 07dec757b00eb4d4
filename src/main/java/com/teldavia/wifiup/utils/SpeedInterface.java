/*
 * Receives speed readings and end signals for the download and upload phases.
 */
package com.teldavia.wifiup.utils;

public interface SpeedInterface {
    void onDownloadSpeed(long speed);
    void onUploadSpeed(long speed);
    void onDownloadFinish();
    void onUploadFinish();
}
