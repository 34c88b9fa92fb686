// Stand-in for the Tencent COS SDK's CosXmlServiceException: a request the storage service
// refused. The stand-in's local storage never refuses, so none is made; the type is in the
// listener's signature.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
