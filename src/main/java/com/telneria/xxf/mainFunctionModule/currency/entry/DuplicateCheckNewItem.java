/*
 * Response wrapper whose BaseEntity payload is a list of ComponentLibraryListItem.Bean entries.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem;

import java.util.ArrayList;

public class DuplicateCheckNewItem extends BaseEntity<ArrayList<ComponentLibraryListItem.Bean>> {

}
