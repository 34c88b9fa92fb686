// Stand-in for the Tencent COS SDK's CosXmlResult: the answer to a request, with the URL of the
// object it concerns.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public String accessUrl;
}
