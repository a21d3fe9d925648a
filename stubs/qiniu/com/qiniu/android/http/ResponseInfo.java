// Stand-in for the Qiniu Android SDK's upload result (com.qiniu.android.http.ResponseInfo).
package com.qiniu.android.http;

/** How an upload went: the HTTP status (negative when no answer came) and the error, if any. */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** The upload host took the file (HTTP 200 and no error in its answer). */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
