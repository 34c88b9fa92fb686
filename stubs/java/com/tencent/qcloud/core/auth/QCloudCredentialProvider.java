// Stand-in for the Tencent Cloud core SDK's QCloudCredentialProvider: gives the keys requests are
// made with.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {

    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
