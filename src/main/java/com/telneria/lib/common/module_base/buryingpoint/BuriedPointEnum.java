package com.telneria.lib.common.module_base.buryingpoint;

/** The xsz pages' tracked events. */
public enum BuriedPointEnum {
    login_with_ticket
}
