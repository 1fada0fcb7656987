/*
 * Response type that reuses AppCluesListPageItem.Bean as a single BaseEntity payload rather than a
 * list.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class AppCluesSelectByIdItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppCluesListPageItem.Bean> {
}
