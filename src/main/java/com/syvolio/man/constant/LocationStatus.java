package com.syvolio.man.constant;

//定位状态 1开启成功 2定位中 3 定位失败
public interface LocationStatus {
    /**
     * Values run from 1 to 3, and no constant is defined for 0.
     */
    int locationSuccess=1;
    int locationIng=2;
    int locationFailed=3;
}
