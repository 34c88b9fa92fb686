/*
 * Bundles the bucket name, region and a temporary id, key and token into one read-only object;
 * each getter returns its stored string, or null if unset.
 */
package cn.bridevex.mentor.student.entitys;

/**
 * Temporary credentials for uploading to the cloud bucket (tencent/key).
 */
public class TenXunUploadParams {
    private String bucketName;
    private String regional;
    private String secretId;
    private String secretKey;
    private String token;

    public String getBucketName() {
        return bucketName;
    }

    public String getRegional() {
        return regional;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }
}
