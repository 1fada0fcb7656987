package com.telneria.xinyou.uikit.ui.im.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.repository.XYWorkRepository;

import java.util.List;

/** A work channel's notice list: tells of the notices that come while it is open. */
public class XYBusinessListViewModel extends ViewModel {

    public LiveData<List<XYChatMessage>> onRecvNewWorkMessageLiveData() {
        return XYWorkRepository.getInstance().obtainNewWorkMessageLiveData();
    }
}
