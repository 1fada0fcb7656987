package com.telneria.model.home.entity;

/** A recommend card of the xsz home, as kept on the floating window. */
public class XszHomeRecommendCardBean {
}
