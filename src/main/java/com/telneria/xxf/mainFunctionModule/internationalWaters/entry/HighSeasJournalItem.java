/*
 * Response wrapper whose BaseEntity payload is a list of HighSeasJournalEntity entries.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.ArrayList;

public class HighSeasJournalItem extends BaseEntity<ArrayList<HighSeasJournalEntity>> {
}
