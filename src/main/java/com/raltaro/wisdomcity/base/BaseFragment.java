package com.raltaro.wisdomcity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the home app's fragments: inflates {@link #getLayoutId()}, then calls
 * {@link #onInitView(View)} and {@link #onInitData()}, before the fragment resumes.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the returned view to container.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are set up before data loads, so onInitData can fill them.
        onInitView(view);
        onInitData();
        return view;
    }

    public void onInitView(View view) {
    }

    public void onInitData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Takes down the wait dialog of the screen that holds this fragment.
     */
    public void hideWaitDialog() {
        // Does nothing when the fragment is detached, because instanceof is false for null, or
        // when it is held by another kind of screen.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }
}
