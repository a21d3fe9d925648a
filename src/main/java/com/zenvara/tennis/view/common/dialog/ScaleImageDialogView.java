/*
 * A full-screen dialog fragment on a black background that loads the image URL passed as the
 * "image" argument into its image view through GlideUtils. onCreate picks a fullscreen theme with
 * no title bar, and setupDialog stretches the window to match its parent and paints it black.
 */
package com.zenvara.tennis.view.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.DialogScaleImageBinding;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

public class ScaleImageDialogView extends BaseFragmentDialog {
    DialogScaleImageBinding binding;

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected View setupView() {
        binding = (DialogScaleImageBinding) inflate(R.layout.dialog_scale_image);
        return binding.getRoot();
    }

    @Override
    protected void setupData() {
        // This is null if the caller did not supply an "image" argument.
        String url = getArguments().getString("image");
        GlideUtils.setImgCricle(getActivity(), url, binding.image);
    }

    @Override
    protected void setupDialog() {
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.black);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is called here in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
