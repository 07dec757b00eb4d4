// Stand-in for the Tencent COS Android SDK, written for this project; not the vendor's code.
package com.tencent.cos.xml.transfer;

/** Transfer options; every transfer here is a single request, so there are none to set. */
public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        /**
         * The Builder has no setters here, unlike the SDK's, which sets upload division and slice
         * sizes.
         */
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
