// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

/** Life of a transfer task: WAITING, IN_PROGRESS, then COMPLETED, FAILED or CANCELED. */
public enum TransferState {
    /**
     * Only five states; the SDK's enum also has PAUSED, RESUMED_WAITING and others.
     */
    WAITING, IN_PROGRESS, COMPLETED, FAILED, CANCELED
}
