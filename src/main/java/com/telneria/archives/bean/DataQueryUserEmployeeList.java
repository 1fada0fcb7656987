package com.telneria.archives.bean;

import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.commonHrm.network.BaseJsonData;

import java.util.List;

/** The answer to switching the current company: the user's companies, the chosen one marked current. */
public class DataQueryUserEmployeeList extends BaseJsonData<Object> {

    public List<UserEmployee.UserEmployeeList> data;
}
