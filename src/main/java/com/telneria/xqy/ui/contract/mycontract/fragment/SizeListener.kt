/*
 * One-method callback that reports an integer total through onTotalChanged.
 */
package com.telneria.xqy.ui.contract.mycontract.fragment

interface SizeListener
{
    fun onTotalChanged(size: Int)
}
