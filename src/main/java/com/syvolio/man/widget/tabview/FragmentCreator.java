package com.syvolio.man.widget.tabview;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment of one page when the pager adapter first asks for it.
 */
public interface FragmentCreator {

    Fragment generate();
}
