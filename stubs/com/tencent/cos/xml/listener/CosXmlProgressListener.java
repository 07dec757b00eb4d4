// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.listener;

/** Bytes moved so far and the total (-1 when unknown); called on the transfer thread. */
public interface CosXmlProgressListener {
    void onProgress(long progress, long total);
}
