/*
 * Holds one lazily created MutableLiveData for each view command: loading, empty page, toast,
 * navigation, back press, page finish and error. BaseViewModel writes to these, and the UI can
 * observe them. Each getter creates its field on the first call and returns that same stored
 * instance afterwards, so the writer and every observer share one LiveData per command. The lazy
 * creation is not synchronized.
 */
package com.telneria.common.base.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 *  <pre>
 *     desc   :
 *     UI的声明，这个类的生命周期应该与 ViewModel 保持一致
 *  </pre>
 *
 */
 class UiLiveData {
     /**
      * All seven fields stay null until their getter is first called.
      */
     private var _loadingEvent: MutableLiveData<Boolean>? = null
     private var _emptyPageEvent: MutableLiveData<Boolean>? = null
     private var _toastEvent: MutableLiveData<String>? = null
     private var _pageNavigationEvent: MutableLiveData<Any>? = null
     private var _backPressEvent: MutableLiveData<Any>? = null
     private var _finishPageEvent: MutableLiveData<Any>? = null
     private var _errorEvent: MutableLiveData<String>? = null

     /**
      * 获取 loadingEvent
      */
     fun get_loadingEvent(): MutableLiveData<Boolean> {
         // The new instance is stored before it is returned, so later calls get the same object
         // that observers hold.
         if (_loadingEvent == null) {
             _loadingEvent = MutableLiveData()
         }
         return createLiveData(_loadingEvent)
     }

     /**
      * 获取 emptyPageEvent
      */
     fun get_emptyPageEvent(): MutableLiveData<Boolean> {
         if (_emptyPageEvent == null) {
             _emptyPageEvent = MutableLiveData()
         }
         return createLiveData(_emptyPageEvent)
     }

     /**
      * 获取 Toast
      */
     fun get_toastEvent(): MutableLiveData<String> {
         if (_toastEvent == null) {
             _toastEvent = MutableLiveData()
         }
         return createLiveData(_toastEvent)
     }

     /**
      * 获取 pageNavigation
      */
     fun get_pageNavigationEvent(): MutableLiveData<Any> {
         if (_pageNavigationEvent == null) {
             _pageNavigationEvent = MutableLiveData()
         }
         return createLiveData(_pageNavigationEvent)
     }

     /**
      * 获取 backPress
      */
     fun get_backPressEvent(): MutableLiveData<Any> {
         if (_backPressEvent == null) {
             _backPressEvent = MutableLiveData()
         }
         return createLiveData(_backPressEvent)
     }


     /**
      * 获取 finishPage
      */
     fun get_finishPageEvent(): MutableLiveData<Any> {
         if (_finishPageEvent == null) {
             _finishPageEvent = MutableLiveData()
         }
         return createLiveData(_finishPageEvent)
     }

     /**
      * 获取 error
      */
     fun get_errorEvent(): MutableLiveData<String> {
         if (_errorEvent == null) {
             _errorEvent = MutableLiveData()
         }
         return createLiveData(_errorEvent)
     }

     /**
      * The getters never pass null here, since they assign first; a null argument would yield a
      * new, unstored instance that nothing else references.
      */
     private fun <T> createLiveData(liveData: MutableLiveData<T>?): MutableLiveData<T> {
         return liveData ?: MutableLiveData()
     }
}
