package com.telneria.model.home.response;

/**
 * A go-out application (tr: the trip registered, ta: its subsidy). trApproveType: 1 under approval,
 * 2 under approval and can be called back, 3 passed, 4 rejected, 5 called back, 7 process ended.
 * trDepartureCity / trDestinationCity: "city code,province" of the cities the ...New fields name.
 */
public class XszQueryTravelSubsAllBean {
    public String trTripCode;
    public String trApproveId;
    public String trRegisterSource;
    public long longTrCreateTime;
    public String trDepartureCity;
    public String trDestinationCity;
    public String trDepartureCityNew;
    public String trDestinationCityNew;
    public String trTravelReason;
    public String trplannedTravelStartTime;
    public String trplannedTravelEndTime;
    public String trPlannedTravelTime;
    public String taAllowanceType;
    public String taStartTime;
    public String taEndTime;
    public String taCreateTime;
    public double taTravelAllowance;
    public String goOutDate;
    /** The sample row shown while the employee has no go-out in the last year. */
    public boolean isCustomFalseData;
    private String trApproveType;
    private String taApproveType;

    public int getTrApproveType() {
        return toInt(trApproveType);
    }

    public void setTrApproveType(String trApproveType) {
        this.trApproveType = trApproveType;
    }

    public int getTaApproveType() {
        return toInt(taApproveType);
    }

    public void setTaApproveType(String taApproveType) {
        this.taApproveType = taApproveType;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
