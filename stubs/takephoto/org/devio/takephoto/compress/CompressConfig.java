// Stand-in for TakePhoto's CompressConfig (org.devio.takephoto.compress): how CompressImageUtil compresses (size target, pixel limit).
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enablePixelCompress = true;
    private boolean enableMaxSize = true;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    /** Whether the longer side is scaled down to maxPixel. */
    public CompressConfig enablePixelCompress(boolean enable) {
        enablePixelCompress = enable;
        return this;
    }

    /** Whether the JPEG quality is lowered until the file is at most maxSize bytes. */
    public CompressConfig setEnableMaxSize(boolean enable) {
        enableMaxSize = enable;
        return this;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public boolean isEnableMaxSize() {
        return enableMaxSize;
    }
}
