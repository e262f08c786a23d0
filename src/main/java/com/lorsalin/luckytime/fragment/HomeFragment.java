/*
 * Fragment that only inflates the fragment_home layout; the drawer's Home entry puts a fresh
 * instance of it into the content frame.
 */
package com.lorsalin.luckytime.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.go.money.moneygo.R;

/**
 * The main menu's home page.
 */
public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
