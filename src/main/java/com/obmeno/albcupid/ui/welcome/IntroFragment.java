/*
 * Supplies the first welcome page, which only inflates a fixed layout; its factory attaches an
 * empty argument Bundle and setUp does nothing.
 */
package com.obmeno.albcupid.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.base.BaseFragment;

/**
 * First welcome page: a greeting that explains the steps that follow.
 */
public class IntroFragment extends BaseFragment {

    /**
     * Even an empty Bundle gives the fragment arguments, which the framework keeps when it
     * re-creates the fragment.
     */
    public static IntroFragment newInstance() {
        Bundle args = new Bundle();
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void setUp(View view) {
    }
}
