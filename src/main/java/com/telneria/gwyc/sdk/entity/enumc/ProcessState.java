/*
 * Lists the states an approval step can be in, each pairing a numeric code with a display label;
 * getI returns the code and getStr the label.
 */
package com.telneria.gwyc.sdk.entity.enumc;

public enum ProcessState {

    /**
     * Codes run from 0 to 11 in declaration order, so each constant's code equals its ordinal, for
     * example AGREED is 5 at position 5.
     */
    TODO(0, "待审批"),
    CANCELLED(1,"已撤销"),
    REJECTED(2, "已拒绝"),
    TRANSFER(3, "已转交"),
    OVERRULE(4, "已驳回"),
    AGREED(5, "已同意"),
    BEFORE(6, "前加签"),
    AFTER(7, "后加签"),
    TOBEAUDITED(8, "待审中"),
    NOSHOW(9,"未到审批"),
    HANDLED_BY_OTHERS(10, "已被处理"),
    RECALL(11, "已撤回");

    private int code;
    private String label;

    ProcessState(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getI(){
        return code;
    }

    public String getStr(){
        return label;
    }
}
