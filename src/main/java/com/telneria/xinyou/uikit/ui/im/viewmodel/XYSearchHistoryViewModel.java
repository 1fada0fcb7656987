/*
 * ViewModel that keeps an in-memory list of search history matching the database rows held by
 * XYSearchHistoryRepository. obtainAllSearchHistory loads the rows and publishes them through
 * LiveData. It must run before either write method, because those methods read the histories field
 * that only it sets. insertSearchHistory skips entries whose content is already present, writes
 * the new entry, appends it and notifies the listener. deleteAllSearchHistory removes rows from
 * the database first and from the list only if that succeeds. Both writes are synchronized on the
 * ViewModel.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;
import android.database.sqlite.SQLiteDatabaseLockedException;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.telneria.xinyoulib.repository.XYSearchHistoryRepository;

import java.util.List;

public class XYSearchHistoryViewModel extends AndroidViewModel {

    private final XYSearchHistoryRepository mXYSearchHistoryRepository  = XYSearchHistoryRepository.getInstance();
    /**
     * setValue is called only when the list is loaded. Later inserts and deletes change the same
     * List object without a new setValue, so inserts reach the UI through addListener instead.
     */
    private MutableLiveData<List<XYSearchHistory>> list = new MutableLiveData<>();
    private List<XYSearchHistory> histories;

    public XYSearchHistoryViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<XYSearchHistory>> obtainAllSearchHistory() {
        histories = mXYSearchHistoryRepository.obtainAllSearchHistoryList();
        // LiveData.setValue must be called on the main thread, so this loader is meant for the UI
        // thread.
        list.setValue(histories);
        return list;
    }

    public synchronized void insertSearchHistory(XYSearchHistory xySearchHistory) {
        // Entries are duplicates when their search contents are equal. A duplicate returns before
        // the database write and before the listener is called.
        for (XYSearchHistory history: histories){
            if (history.getSearchContent().equals(xySearchHistory.getSearchContent())){
                return;
            }
        }
        boolean isSuccess = false;
        try {
            // If this thread already holds the database lock, it waits one second before writing.
            // A locked-database error is retried once.
            if (XinYouDatabase.getInstance().getOpenHelper().getWritableDatabase().isDbLockedByCurrentThread()){
                Thread.sleep(1000);
            }
            isSuccess = mXYSearchHistoryRepository.insert(xySearchHistory);
        } catch (InterruptedException e) {
        } catch (SQLiteDatabaseLockedException e){
            isSuccess = mXYSearchHistoryRepository.insert(xySearchHistory);
        }
        if (isSuccess){
            // Both branches append the new entry at the end of the list.
            if (histories.size() == 0){
                histories.add(xySearchHistory);
            }else {
                histories.add(histories.size(),xySearchHistory);
            }
        }
        // The listener fires for every non-duplicate entry, even when the insert failed and the
        // list is unchanged.
        if (addListener != null){
            addListener.onAdd(histories);
        }
    }

    public synchronized boolean deleteAllSearchHistory(List<XYSearchHistory> selectHistoryList) {
      boolean isSuccess = false;
        try {
            if (XinYouDatabase.getInstance().getOpenHelper().getWritableDatabase().isDbLockedByCurrentThread()){
                Thread.sleep(1000);
            }
            isSuccess = mXYSearchHistoryRepository.delete(selectHistoryList);
        } catch (InterruptedException e) {
        }catch (SQLiteDatabaseLockedException e){
            isSuccess = mXYSearchHistoryRepository.delete(selectHistoryList);
        }
        if (isSuccess){
            // removeAll matches entries with XYSearchHistory.equals, so the list only shrinks for
            // entries equal to those passed in.
            histories.removeAll(selectHistoryList);
            return true;
        }
        return false;
    }
    public interface XYSearchHistoryListAddListener{
        void onAdd(List<XYSearchHistory> searchHistoryList);
    }
    /**
     * Only one listener is held; each call to the setter replaces the previous one.
     */
    private XYSearchHistoryListAddListener addListener ;
    public void setXYSearchHistoryListAddListener(XYSearchHistoryListAddListener addListener){
        this.addListener = addListener;
    }
}
