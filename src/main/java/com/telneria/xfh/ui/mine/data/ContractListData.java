/*
 * Holds contracts split into two lists, bearList and pureList, both of MineContractData. Either
 * list stays null if the answer lacks it, so check it before iterating.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** The server's ContractListData record as the pages read it. */
public class ContractListData implements Serializable {
    private List<MineContractData> bearList;
    private List<MineContractData> pureList;

    public List<MineContractData> getBearList() {
        return bearList;
    }

    public void setBearList(List<MineContractData> bearList) {
        this.bearList = bearList;
    }

    public List<MineContractData> getPureList() {
        return pureList;
    }

    public void setPureList(List<MineContractData> pureList) {
        this.pureList = pureList;
    }
}
