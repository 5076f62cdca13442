/*
 * Template base fragment: a subclass names a layout id and two hooks, and the base inflates the
 * layout through DataBindingUtil and keeps the binding. The fragment lifecycle fixes the order:
 * initParam runs in onCreate before any view exists, initContentView and inflation run in
 * onCreateView, and initData runs in onViewCreated, when getBinding is already set.
 */
package com.framework.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment showing the layout initContentView names, bound to B; initParam runs on create,
 * initData once the view exists.
 */
public abstract class ViewBindingFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Null until onCreateView runs, so getBinding called from initParam gives null.
     */
    private B binding;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    public abstract void initParam();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
                initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public B getBinding() {
        return binding;
    }
}
