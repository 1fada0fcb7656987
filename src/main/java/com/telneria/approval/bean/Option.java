/*
 * A name and value pair, both text, of the kind held by TemplateInfo.Response.Options.
 */
package com.telneria.approval.bean;

public class Option {
    public String name;
    public String value;
}
