package com.syvolio.man.minterface;

/**
 * Network states a page shows through MNetworkView: no network, an expired token, and the
 * refresh the user asks for from the error view.
 */
public interface INetworkViewListener {

    void onNetworkError();

    void onTokenError();

    void networkErrClickRefresh();
}
