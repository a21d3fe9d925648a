package com.syvolio.man.widget.photoview;

import android.widget.ImageView;

/**
 * A tap on a PhotoView that falls outside the drawn picture (on the empty band around it).
 */
public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
