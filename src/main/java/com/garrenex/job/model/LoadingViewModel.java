package com.garrenex.job.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel whose screen shows a loading dialog while LOADING_STATUS is true.
 */
public class LoadingViewModel extends ViewModel {
    /**
     * No value until the first load sets it; set on the main thread.
     */
    public MutableLiveData<Boolean> LOADING_STATUS = new MutableLiveData<>();
}
