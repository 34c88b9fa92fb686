// Stand-in for the Tencent Cloud core SDK's QCloudClientException: a client-side failure, e.g.
// while getting credentials.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
}
