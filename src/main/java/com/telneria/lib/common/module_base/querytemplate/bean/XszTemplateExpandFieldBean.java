package com.telneria.lib.common.module_base.querytemplate.bean;

import java.io.Serializable;

/** A field that a company's approval template adds to a quota task (sent with the task as given). */
public class XszTemplateExpandFieldBean implements Serializable {
}
