/*
 * Builds the pages of a tabbed pager, mapping each title in the list to one of three fragments by
 * exact string match. A new fragment instance is created each time getItem is called for a
 * position. A title that matches none of the three literals makes getItem return null.
 */
package com.zenvara.tennis.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.coach.fragment.SignUpFragment;
import com.zenvara.tennis.view.me.MyParticipationAppointmentFragment;
import com.zenvara.tennis.view.me.MyReleaseAppointmentFragment;

import java.util.List;

public class MyAppointmentAdapter extends FragmentPagerAdapter {

    List<String> typeList;

    public MyAppointmentAdapter(List<String> typeList, FragmentManager fm) {
        super(fm);
        this.typeList = typeList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Pages are built in list order, so the order of titles decides the tab order.
        if (typeList.get(position).equals("发起的约球")) {
            fragment = new MyReleaseAppointmentFragment();
        } else if (typeList.get(position).equals("参与的约球")) {
            fragment = new MyParticipationAppointmentFragment();
        }else if (typeList.get(position).equals("参加的顺风球")) {
            fragment = new SignUpFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

}
