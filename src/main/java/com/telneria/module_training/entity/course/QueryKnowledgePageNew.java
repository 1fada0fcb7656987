/*
 * Serializable shape of a paged knowledge-course response. A status code and message wrap a
 * DataBean, which carries the paging counters and that page's CourseLineModuel list.
 */
package com.telneria.module_training.entity.course;

import java.io.Serializable;
import java.util.List;

public class QueryKnowledgePageNew implements Serializable {
    public Integer code;
    public String msg;
    public DataBean data;

    /**
     * Every paging counter is a boxed Integer, so any of them may be null instead of zero.
     */
    public static class DataBean implements Serializable {
        public Integer totalRecord;
        public Integer start;
        public Integer pageSize;
        public Integer currentNo;
        public Integer totalPage;
        public Integer startIndex;
        public Integer end;
        public List<CourseLineModuel> data;
    }
}
