/*
 * Creates the pager's fragments from a list of tab titles. The type given to the constructor picks
 * the fragment class, and each title picks the productType string placed in that fragment's
 * arguments. Type 1 uses MyPinBanCurriculumRecordFragment, type 2 MyPinBanRecordFragment and type
 * 3 MyZuBanCurriculumRecordFragment. The page count is the number of titles.
 */
package com.zenvara.tennis.coach.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.coach.fragment.MyPinBanCurriculumRecordFragment;
import com.zenvara.tennis.coach.fragment.MyPinBanRecordFragment;
import com.zenvara.tennis.coach.fragment.MyZuBanCurriculumRecordFragment;

import java.util.List;

public class MyPinBanCurriculumPageAdapter extends FragmentPagerAdapter {
    List<String> typeList;
    int type;
    /**
     * 有参数的构造方法
     *
     */
    public MyPinBanCurriculumPageAdapter(List<String> typeList,FragmentManager fm,int type) {
        super(fm);
        this.typeList=typeList;
        this.type=type;
    }

    /**
     * FragmentPagerAdapter calls this when it has to create the fragment for a page. For example,
     * type 3 with titles [基础课, 体验课] at position 1 gives a MyZuBanCurriculumRecordFragment whose
     * productType is "3".
     */
    @Override
    public Fragment getItem(int position) {
        // Titles map to productType as follows: 基础课 to "1", 进阶课 to "2", and, for type 3 only, 体验课
        // to "3".
        if (type==1){
            if (typeList.get(position).equals("基础课")){
                MyPinBanCurriculumRecordFragment fragment=new MyPinBanCurriculumRecordFragment();
                Bundle bundle=new Bundle();
                bundle.putString("productType","1");
                fragment.setArguments(bundle);
                return fragment;
            }else if (typeList.get(position).equals("进阶课")){
                MyPinBanCurriculumRecordFragment fragment=new MyPinBanCurriculumRecordFragment();
                Bundle bundle=new Bundle();
                bundle.putString("productType","2");
                fragment.setArguments(bundle);
                return fragment;
            }

        }else if (type==2){
                if (typeList.get(position).equals("基础课")){
                    MyPinBanRecordFragment fragment=new MyPinBanRecordFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("productType","1");
                    fragment.setArguments(bundle);
                    return fragment;
                }else if (typeList.get(position).equals("进阶课")){
                    MyPinBanRecordFragment fragment=new MyPinBanRecordFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("productType","2");
                    fragment.setArguments(bundle);
                    return fragment;
                }


        }else if (type==3){
                if (typeList.get(position).equals("基础课")){
                    MyZuBanCurriculumRecordFragment fragment=new MyZuBanCurriculumRecordFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("productType","1");
                    fragment.setArguments(bundle);
                    return fragment;
                }else if (typeList.get(position).equals("体验课")){
                    MyZuBanCurriculumRecordFragment fragment=new MyZuBanCurriculumRecordFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("productType","3");
                    fragment.setArguments(bundle);
                    return fragment;
                }
                else if (typeList.get(position).equals("进阶课")){
                    MyZuBanCurriculumRecordFragment fragment=new MyZuBanCurriculumRecordFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("productType","2");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }

        // Reached when the title has no match under the given type, or when the type is not 1, 2
        // or 3.
        return null;
    }

    @Override
    public int getCount() {
        // Positions index into typeList, so the count and the titles read by getItem always come
        // from the same list.
        return typeList.size();
    }
}
