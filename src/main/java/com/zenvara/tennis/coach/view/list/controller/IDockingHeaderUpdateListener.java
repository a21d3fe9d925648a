package com.zenvara.tennis.coach.view.list.controller;

import android.view.View;

/**
 * Fills the docked header with the group it stands for.
 */
public interface IDockingHeaderUpdateListener {

    void onUpdate(View headerView, int groupPosition, boolean expanded);
}
