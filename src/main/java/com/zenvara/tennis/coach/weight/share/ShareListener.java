package com.zenvara.tennis.coach.weight.share;

/**
 * One callback per share target; none carries data, so the implementer builds the content.
 */
public interface ShareListener {
    void forWeiCat();

    void forWeiCatCricle();

    void forQQ();

    void forQzone();
}
