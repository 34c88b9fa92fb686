// Stand-in for the Tencent COS SDK's COSXMLUploadTask: one upload. It asks the service's
// credential provider for keys (as every signed request does), copies the file into the bucket
// folder and calls the listener back with the object's URL or the failure on a worker thread, as
// the SDK does.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {

    private final CosXmlService service;
    private final CosXmlRequest request;
    private CosXmlResultListener listener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String localPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, localPath);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
    }

    void start() {
        // Posted, so the listener the caller sets right after upload() is there for the result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                }, "cos-upload").start();
            }
        });
    }

    private void upload() {
        File object = new File(service.bucketDir(request.bucket), request.cosPath);
        try {
            service.getCredentialProvider().getCredentials();
            copy(new File(request.srcPath), object);
        } catch (QCloudClientException | IOException e) {
            if (listener != null) {
                listener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
            }
            return;
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.accessUrl = object.toURI().toString();
        if (listener != null) {
            listener.onSuccess(request, result);
        }
    }

    private static void copy(File from, File to) throws IOException {
        File dir = to.getParentFile();
        // Uploads run at once on their own threads, so another one may have made the folder.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {

        public String printResult() {
            return "200 OK\n" + accessUrl;
        }
    }
}
