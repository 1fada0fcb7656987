/*
 * Declares no members of its own beyond those inherited from IBaseView.
 */
package com.telneria.attendance.view;

import com.telneria.commonHrm.base.IBaseView;

public interface DakaSetView extends IBaseView {
}
