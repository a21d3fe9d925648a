/*
 * Supplies ViewPager pages whose count follows the size of typeList. When the adapter type is 1,
 * positions 0, 1 and 2 each build a CoachMarageTaskFragment whose arguments carry type "1", "2" or
 * "3" plus the venue id and name. Those two values are read from fields at the moment a page is
 * created, so setState must run before the pager asks for that page.
 */
package com.zenvara.tennis.coach.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.coach.fragment.CoachMarageTaskFragment;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {

    /**
     * Only the size of this list is used, as the page count.
     */
    List<String> typeList;
    int type;
    String id;
    String name;

    public PageAdapter(List<String> typeList, FragmentManager fm, int type) {
        super(fm);
        this.typeList=typeList;
        this.type=type;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment=null;
        Bundle bundle=null;

        // Any adapter type other than 1, or a position of 3 or more, falls through to the null
        // return.
        if (type==1) {

            if (position == 0) {
                fragment=new CoachMarageTaskFragment();
                bundle=new Bundle();
                bundle.putString("type","1");
                bundle.putString("venuesId",id);
                bundle.putString("name",name);
                fragment.setArguments(bundle);

                return fragment;
            } else if (position == 1) {
                fragment=new CoachMarageTaskFragment();
                bundle=new Bundle();
                bundle.putString("type","2");
                bundle.putString("venuesId",id);
                bundle.putString("name",name);
                fragment.setArguments(bundle);

                return fragment;
            } else if (position == 2) {

                fragment=new CoachMarageTaskFragment();
                bundle=new Bundle();
                bundle.putString("type","3");
                bundle.putString("venuesId",id);
                bundle.putString("name",name);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        return null;
    }

    /**
     * Stores the id and name that getItem copies into new fragment arguments. Pages the
     * FragmentPagerAdapter has already created keep the arguments they were built with.
     */
    public void setState(String id,String name){
        this.id=id;
        this.name=name;
    }
}
