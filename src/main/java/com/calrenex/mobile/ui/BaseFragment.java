/*
 * Abstract fragment base that inflates the subclass's layout, binds its @BindView fields with
 * ButterKnife, releases them when the view is destroyed, and shows short toasts.
 */
package com.calrenex.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; subclasses that override onDestroyView must call super, or
        // the fields keep pointing at the destroyed views.
        unbinder.unbind();
    }

    public void makeToast(String message) {
        // getContext() returns null once the fragment is detached.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
