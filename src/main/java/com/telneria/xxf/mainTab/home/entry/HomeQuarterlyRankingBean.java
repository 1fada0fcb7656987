/*
 * Plain holder for four ranking lists: overall, weekly, monthly and quarterly. Each is an
 * ArrayList of HomeRankingData set and read through paired accessors, and no logic links one list
 * to another.
 */
package com.telneria.xxf.mainTab.home.entry;

import java.util.ArrayList;

/**
 * 季度 排行榜 集合
 */
public class HomeQuarterlyRankingBean {

    /**
     * Each list stays null until its setter is called. Getters hand back the same ArrayList, so
     * changes a caller makes appear here.
     */
    private ArrayList<HomeRankingData> allRanking;

    private ArrayList<HomeRankingData> weeklyRanking;

    private ArrayList<HomeRankingData> monthlyRanking;

    private ArrayList<HomeRankingData> quarterlyRanking;

    public ArrayList<HomeRankingData> getAllRanking() {
        return allRanking;
    }

    public void setAllRanking(ArrayList<HomeRankingData> allRanking) {
        this.allRanking = allRanking;
    }

    public ArrayList<HomeRankingData> getWeeklyRanking() {
        return weeklyRanking;
    }

    public void setWeeklyRanking(ArrayList<HomeRankingData> weeklyRanking) {
        this.weeklyRanking = weeklyRanking;
    }

    public ArrayList<HomeRankingData> getMonthlyRanking() {
        return monthlyRanking;
    }

    public void setMonthlyRanking(ArrayList<HomeRankingData> monthlyRanking) {
        this.monthlyRanking = monthlyRanking;
    }

    public ArrayList<HomeRankingData> getQuarterlyRanking() {
        return quarterlyRanking;
    }

    public void setQuarterlyRanking(ArrayList<HomeRankingData> quarterlyRanking) {
        this.quarterlyRanking = quarterlyRanking;
    }
}
