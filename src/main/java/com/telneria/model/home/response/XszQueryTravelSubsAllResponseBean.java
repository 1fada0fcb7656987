package com.telneria.model.home.response;

import java.util.List;

/** A page of go-out applications. */
public class XszQueryTravelSubsAllResponseBean {
    public List<XszQueryTravelSubsAllBean> records;
    public int pages;
}
