package com.syvolio.man.widget.banner;

import com.syvolio.main.entity.bean.BannerBean;

/**
 * Tap on a banner page.
 */
public interface IBannerItemClickListener {

    void onItemClick(BannerBean item);
}
