// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core): no camera and no decoder here, so nothing is ever scanned; decoding a picture answers "no code found" (null).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Starts looking for codes: there are no camera frames to look at here. */
    public void startSpot() {
    }

    public void stopCamera() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }

    /** Looks for a code in the picture; with no decoder the delegate is told none was found (null). */
    public void decodeQRCode(Bitmap bitmap) {
        handler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(null);
            }
        });
    }
}
