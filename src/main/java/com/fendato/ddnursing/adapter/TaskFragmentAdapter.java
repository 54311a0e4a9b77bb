/*
 * Thin subclass of BaseFragmentAdapter that adds nothing: it passes the fragment manager, fragment
 * list and title list straight to the parent constructor.
 */
package com.fendato.ddnursing.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaydenxiao.common.base.BaseFragmentAdapter;

import java.util.List;

public class TaskFragmentAdapter extends BaseFragmentAdapter {

    public TaskFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> mTitleList) {
        super(fragmentManager, fragmentList, mTitleList);
    }
}
