/*
 * Keeps pager fragments and their entities in two lists kept parallel by index, so position i
 * names both a fragment and the entity whose title the pager shows. Each fragment is created from
 * its class and receives its entity as a serializable argument under DATA.
 */
package com.zenvara.tennis.view.common.listhelper.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pager fragments and their entities; each fragment receives
 * its entity as the {@link #DATA} argument.
 */
public class FragmentPagerModelFactory {
    public final static String DATA="data";
    private List<Fragment> fragments=new ArrayList<Fragment>();
    private List<SimpleItemEntity> list=new ArrayList<>();

    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    public int getFragmentCount() {
        return fragments.size();
    }


    public String getTitle(int position){
    	return list.get(position).getTitle();
    }
    public void setTitle(int position,String title){
    	list.get(position).setTitle(title);
    }

    public void setData(int position,SimpleItemEntity fragmentViewModel){
        // Replaces only the entry used for titles; the fragment's argument bundle still holds the
        // entity it was given when it was added.
        list.set(position, fragmentViewModel);
    }

    public void addFragment(Class<? extends Fragment> clazz){
        addFragment(clazz, new SimpleItemEntity());
    }

    public void addFragment(Class<? extends Fragment> clazz,SimpleItemEntity fragmentViewModel){
        Fragment fragment;
        // newInstance needs an accessible no-argument constructor. On failure the trace is printed
        // and neither list grows, which keeps the two lists aligned.
        try {
            fragment = clazz.newInstance();
            Bundle bundle=new Bundle();
            bundle.putSerializable(DATA,fragmentViewModel);
            fragment.setArguments(bundle);
            
            fragments.add(fragment);
            list.add(fragmentViewModel);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
