package com.syvolio.man.minterface;

/**
 * Network states a page shows through MNetworkView: no network, an expired token, and the
 * refresh the user asks for from the error view (the one a page must handle).
 */
public interface INetworkViewListener {

    default void onNetworkError() {
    }

    default void onTokenError() {
    }

    void networkErrClickRefresh();
}
