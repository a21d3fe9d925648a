/*
 * compressVideoLow calls onStart on the caller's thread, then runs remux on a new thread named
 * "VideoCompress" and posts onSuccess or onFail to the main looper once it ends. remux selects
 * every track of the source, adds each to an MPEG-4 muxer, and copies samples one by one in the
 * extractor's order. Progress is posted only when the whole percent changes. Any exception from
 * remux becomes a single onFail.
 */
package com.syvolio.man.utils.videocompress;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * Writes a picked video into a new MP4 file before upload, off the main thread; the listener hears
 * of start, progress (percent of the source's duration written), success and failure on the main
 * thread. The tracks are copied into the new container as they are (no re-encoding is done here),
 * so on failure the callers upload the original file.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // Reaching the next line means every sample was written and the muxer stopped
                    // without throwing.
                    remux(srcPath, destPath, main, listener);
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompress").start();
    }

    private static void remux(String srcPath, String destPath, Handler main, final CompressListener listener) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each source track index to the index the muxer gave it, used when writing
            // samples.
            int[] outTracks = new int[trackCount];
            // The longest track duration is the progress base; it stays 0 when no track states
            // one, and then no progress is posted.
            long durationUs = 0;
            // Buffer size is at least 1 MiB, grown to the largest KEY_MAX_INPUT_SIZE so any sample
            // fits.
            int maxInput = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    // Keeps the source's rotation; the muxer accepts this only before start.
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxInput = Math.max(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxInput);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int lastPercent = -1;
            while (true) {
                info.offset = 0;
                // readSampleData returns a negative size once every selected track is exhausted,
                // which ends the loop.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                // Translates the extractor's sync flag into the codec's key-frame flag, which the
                // muxer uses to mark sync samples.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(outTracks[extractor.getSampleTrackIndex()], buffer, info);
                if (durationUs > 0) {
                    // E.g. a sample at 2,500,000 µs of a 10,000,000 µs video gives 25; the cap
                    // keeps a sample timed past the stated duration at 100.
                    final int percent = (int) Math.min(100, info.presentationTimeUs * 100 / durationUs);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent);
                            }
                        });
                    }
                }
                extractor.advance();
            }
            // Only reached when every sample was written; the finally block then releases both
            // objects on success and failure alike.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
