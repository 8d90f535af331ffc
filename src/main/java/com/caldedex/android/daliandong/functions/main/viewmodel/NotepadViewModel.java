/*
 * Sends note requests through HttpUtils.post and turns each reply into a LiveData value for the
 * screen. Each call returns at once, and its value arrives later in a callback. The note list and
 * the outcome of a save are held in two separate LiveData fields. A deletion has no result of its
 * own; it ends in a new list fetch, so observers of the list see the change there.
 */
package com.caldedex.android.daliandong.functions.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.NoteListBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists, saves and deletes the user's notes on the grid server.
 */
public class NotepadViewModel extends ViewModel {
    /**
     * True when the server accepted a save, and false when it refused or the request failed, so
     * the screen gets an answer to a save either way.
     */
    private final MutableLiveData<Boolean> saveNotepadLiveData = new MutableLiveData<>();
    /**
     * Holds the last fetched list; every fetch, including the one after a delete, replaces it
     * whole.
     */
    private final MutableLiveData<NoteListBean> noteListLiveData = new MutableLiveData<>();

    public LiveData<Boolean> getSaveNotepadLiveData() {
        return saveNotepadLiveData;
    }

    public LiveData<NoteListBean> getNoteListLiveData() {
        return noteListLiveData;
    }

    public void getNoteList() {
        // No filter is sent because the map is empty, so the server alone decides which notes make
        // up the list.
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.NOTE_LIST, new HashMap<>(), new ResultCallback<NoteListBean>() {
            @Override
            public void onDataReceived(NoteListBean response) {
                noteListLiveData.setValue(response);
            }
        });
    }

    /**
     * Saves a new note when the id is empty, else the note with that id.
     */
    public void saveNote(String id, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("content", content);
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.SAVE_NOTE, params, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                // isSuccess is the server's own success flag, so a reply that arrives but is
                // refused still posts false.
                saveNotepadLiveData.setValue(response.isSuccess());
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                // Posting false here means a network failure reaches the screen the same way as a
                // refused save.
                saveNotepadLiveData.setValue(false);
            }
        });
    }

    public void deleteNote(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.DELETE_NOTE, params, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                // The reply is not read; the list is fetched again, and the screen learns of the
                // deletion through noteListLiveData.
                getNoteList();
            }
        });
    }
}
