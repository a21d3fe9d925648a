// Stand-in for GeTui push's PushManager (com.igexin.sdk): no push service here, so it connects nowhere, never gets a client id and sends no receipts.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts push: there is no push service to connect to here. */
    public void initialize(Context context) {
    }

    /** Receipt for a delivered message: false, as no message was delivered by a push service. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    // Collection intervals of the real SDK: nothing is collected here.
    public void setAppListInterval(Context context, long interval) {
    }

    public void setLocationInterval(Context context, long interval) {
    }

    public void setImsiInterval(Context context, long interval) {
    }

    public void setImeiInterval(Context context, long interval) {
    }

    public void setMacInterval(Context context, long interval) {
    }

    public void setIccIdInterval(Context context, long interval) {
    }

    public void setSerialNumberInterval(Context context, long interval) {
    }

    public void setAdvertisingIdInterval(Context context, long interval) {
    }

    public void setCellInfoInterval(Context context, long interval) {
    }
}
