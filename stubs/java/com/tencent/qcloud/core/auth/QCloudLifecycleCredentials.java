// Stand-in for the Tencent Cloud core SDK's QCloudLifecycleCredentials: keys valid for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
