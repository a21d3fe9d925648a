/*
 * Orders cities by upper-cased jianpin, placing every city whose key does not begin with a letter
 * after all the lettered ones.
 */
package com.zenvara.tennis.adapter;

import com.zenvara.tennis.http.entity.AllCityList;

import java.util.Comparator;

/**
 * 按城市简拼字母排序（不分大小写）；简拼不以字母开头的城市（"#" 组）排在最后
 */
public class CityPinyinComparator implements Comparator<AllCityList.CitysBean> {

    @Override
    public int compare(AllCityList.CitysBean o1, AllCityList.CitysBean o2) {
        String a = key(o1);
        String b = key(o2);
        boolean aLetter = CityListAdapter.isLetter(a);
        boolean bLetter = CityListAdapter.isLetter(b);
        // A lettered key sorts first; for example "BJ" against "" returns -1.
        if (aLetter != bLetter) {
            return aLetter ? -1 : 1;
        }
        // Otherwise it is a plain String comparison of the upper-cased keys, which also applies to
        // two non-letter keys.
        return a.compareTo(b);
    }

    private static String key(AllCityList.CitysBean city) {
        // A null jianpin becomes "", which isLetter rejects, so that city joins the trailing
        // group.
        return city.getJianpin() == null ? "" : city.getJianpin().toUpperCase();
    }
}
