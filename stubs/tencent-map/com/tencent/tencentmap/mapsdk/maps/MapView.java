// Stand-in for Tencent map's MapView: no map tiles here (the SDK needs native code); a plain view that draws its markers (with their info-window titles) around the camera target.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(233, 238, 228));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls, and onRestart and onPause below, do nothing in this stub, unlike the
     * Tencent map SDK's MapView, which passes them on to its map.
     */
    public void onResume() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        // Web Mercator: 256 px for the whole world at zoom 0, doubling at each zoom level.
        double scale = 256 * Math.pow(2, camera.zoom) / 360d * getResources().getDisplayMetrics().density;
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            float x = (float) (getWidth() / 2d + (marker.getPosition().longitude - camera.target.longitude) * scale);
            float y = (float) (getHeight() / 2d - (mercatorY(marker.getPosition().latitude) - mercatorY(camera.target.latitude)) * scale);
            paint.setColor(Color.rgb(229, 57, 53));
            canvas.drawCircle(x, y, radius, paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x, y - radius * 2, paint);
            }
        }
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }
}
