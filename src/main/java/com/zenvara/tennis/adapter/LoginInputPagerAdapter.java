/*
 * Supplies the login pager's pages. It creates a password-login or code-login fragment according
 * to the title at each position and passes the needBack flag into the fragment's argument Bundle
 * under the key "needBack". The page count follows the size of the title list.
 */
package com.zenvara.tennis.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.view.login.CodeLoginFragment;
import com.zenvara.tennis.view.login.PasswordLoginFragment;

import java.util.List;

public class LoginInputPagerAdapter extends FragmentPagerAdapter {

    List<String> typeList;

    boolean needback;

    public LoginInputPagerAdapter(List<String> typeList, FragmentManager fm, boolean needBack) {
        super(fm);
        this.typeList = typeList;
        this.needback = needBack;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putBoolean("needBack", needback);
        // Titles are matched by exact string equality against the two literals. The same Bundle is
        // attached to whichever fragment is built.
        if (typeList.get(position).equals("密码登录")) {
            fragment = new PasswordLoginFragment();
        } else if (typeList.get(position).equals("验证码登录")) {
            fragment = new CodeLoginFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

}
