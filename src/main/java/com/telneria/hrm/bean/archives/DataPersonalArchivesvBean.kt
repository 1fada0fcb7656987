/*
 * Plain data holder: a title plus a list of entries, each with an integer type, a name, a value
 * and a url.
 */
package com.telneria.hrm.bean.archives

class DataPersonalArchivesvBean {

    lateinit var title: String
    /**
     * Lateinit, so reading title or list before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: List<DataBean>

    class DataBean {

        var type = 0
        lateinit var name: String
        lateinit var value: String
        lateinit var url: String
    }
}
