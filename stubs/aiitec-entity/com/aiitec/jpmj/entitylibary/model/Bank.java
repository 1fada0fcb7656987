// Stand-in for the aiitec entity library (com.aiitec.jpmj, not served): a bank as a picker item.
package com.aiitec.jpmj.entitylibary.model;

public class Bank {
    private long id;
    private String name;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
