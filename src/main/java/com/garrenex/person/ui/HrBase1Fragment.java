/*
 * Base fragment that inflates the layout given by getLayoutId and then calls two hooks in a fixed
 * order. initView runs once the view exists, and initData runs once the host activity is created.
 * It keeps the host as mListener when the host implements OnFragmentCallbackListener, and marks
 * the instance as retained across configuration changes.
 */
package com.garrenex.person.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrenex.person.utils.OnFragmentCallbackListener;

public abstract class HrBase1Fragment extends Fragment {
    private static final String TAG = "HrBaseFragment";
    /**
     * Stays null when the host does not implement the interface, so callers must check it.
     */
    public OnFragmentCallbackListener mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // A retained instance keeps its fields, such as a subclass's view model, across
        // configuration changes, and onCreate is not called again for it.
        setRetainInstance(true);
        super.onViewCreated(rootView, savedInstanceState);
        initView(rootView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView, so subclasses can use the views and adapters set up there when they
        // register observers.
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.e(TAG,"---- onAttach() ----");

        if(context instanceof OnFragmentCallbackListener) {
            this.mListener = (OnFragmentCallbackListener) context;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);
    protected abstract void initData(Bundle savedInstanceState);
}
