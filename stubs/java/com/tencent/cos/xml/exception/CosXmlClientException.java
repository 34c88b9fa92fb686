// Stand-in for the Tencent COS SDK's CosXmlClientException: a request that failed on the client
// side (no keys, unreadable file, storage not writable).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
