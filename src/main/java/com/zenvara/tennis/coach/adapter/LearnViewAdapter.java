/*
 * Supplies ViewPager pages for one of two product lists, chosen by type. When type is 1 it pages
 * over leftlist with LearnLeftFragment; for any other value it pages over rightlist with
 * LearnRightFragment. getCount and getItem use the same type test, so the page count always
 * matches the list being paged. Each page gets a fresh fragment whose arguments carry the list
 * item under "data" and the venue id under "venuesId".
 */
package com.zenvara.tennis.coach.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.coach.fragment.LearnLeftFragment;
import com.zenvara.tennis.coach.fragment.LearnRightFragment;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;

import java.util.List;

public class LearnViewAdapter extends FragmentPagerAdapter {
    int type;
    List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean> leftlist;
    List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean> rightlist;
    /**
     * The empty default is always replaced by whatever the constructor receives, including null.
     */
    String venuesId = "";

    public LearnViewAdapter(FragmentManager fm, List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean> list, List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean> rightlist, int type, String venuesid) {
        super(fm);
        this.leftlist = list;
        this.rightlist = rightlist;
        this.type = type;
        this.venuesId = venuesid;
    }


    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        if (type == 1) {
            fragment = new LearnLeftFragment();
            Bundle bundle = new Bundle();
            // Because of this bounds check, an index past the list still yields a fragment, but
            // with an empty Bundle that has neither "data" nor "venuesId".
            if (leftlist.size() > i) {
                bundle.putSerializable("data", leftlist.get(i));
                bundle.putString("venuesId", venuesId);
            }
            fragment.setArguments(bundle);

        } else {
            fragment = new LearnRightFragment();
            Bundle bundle = new Bundle();
            if (rightlist.size() > i) {
                bundle.putSerializable("data", rightlist.get(i));
                bundle.putString("venuesId", venuesId);
            }
            fragment.setArguments(bundle);

        }

        return fragment;
    }

    @Override
    public int getCount() {
        int size;
        if (type == 1) {
            size = leftlist.size();
        } else {
            size = rightlist.size();
        }


        return size;
    }

}
