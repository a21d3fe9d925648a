package com.syvolio.man.utils.custommedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine the video players are set up with. Stand-in for the IjkPlayer engine (ijkplayer's
 * native library is not available here): it plays through the platform MediaPlayer, as
 * JZMediaSystem does.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
