// Stand-in for the Tencent COS SDK's TransferManager: uploads local files to a bucket. Here an
// upload copies the file into the bucket's folder of the CosXmlService (<filesDir>/cos/<bucket>/<cosPath>)
// and reports a file:// URL from which it can be loaded again.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /**
     * Starts the upload of localPath to bucket/cosPath; the result reaches the task's listener on
     * the main thread. uploadId resumes an earlier multipart upload in the SDK; there are none here.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String localPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, localPath);
        task.start();
        return task;
    }
}
