package com.telneria.xinyou.uikit.ui.im.viewmodel;

import androidx.lifecycle.ViewModel;

/** The contacts tab's view model; the tab keeps its rows in its adapter. */
public class XYContactsViewModel extends ViewModel {
}
