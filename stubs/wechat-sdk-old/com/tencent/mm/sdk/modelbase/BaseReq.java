// Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase): a request to WeChat, named by its transaction.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
