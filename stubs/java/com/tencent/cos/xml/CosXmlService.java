// Stand-in for the Tencent COS SDK's CosXmlService: the client of the object storage. The real
// service can't be had, so its buckets are folders under the app's files dir: <filesDir>/cos/<bucket>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The folder that holds the objects of a bucket. */
    public File bucketDir(String bucket) {
        return new File(new File(context.getFilesDir(), "cos"), bucket);
    }
}
