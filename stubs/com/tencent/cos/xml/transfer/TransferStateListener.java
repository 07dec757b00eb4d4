// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

/** Called on the transfer thread at each state change. */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
