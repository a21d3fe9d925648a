// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): registers the app with WeChat and sends requests to it.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
