// Stand-in for the Tencent COS SDK's CosXmlServiceConfig: region and protocol of the storage
// service (kept; the stand-in's storage is local, see TransferManager).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    final String region;
    final boolean https;
    final boolean debuggable;

    CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
        debuggable = builder.debuggable;
    }

    public static class Builder {
        private String region;
        private boolean https;
        private boolean debuggable;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
