package com.zenvara.tennis.coach.view.seeimge;

/**
 * Motion state of a picture opened full screen. The coach home pages create one next to their
 * picture viewers and use nothing else of it.
 */
public class TouchViewMotion {

    public TouchViewMotion() {
    }
}
