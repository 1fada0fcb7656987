/*
 * Carries one promoted position between screens as nullable boxed fields with plain accessors, and
 * flattens itself into a Parcel and back. writeToParcel writes the 29 fields in declaration order,
 * and the Parcel constructor reads them in that same order; CREATOR is the hook Android uses to
 * call that constructor. Numbers and the Boolean go through writeValue and readValue, and strings
 * through writeString and readString, so a null field comes back as null.
 */
package com.telneria.core.model.enterprise.recommend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position with its promotion: recommendStatus 0 promoting, 1 stopped (stopReson tells why),
 * frozenStatus 1 frozen; the bonus (bonusFlag 1 paid on a resume, 2 on reserve or hire, else on
 * hire) and the stop conditions (stopFlag "1" none, else an end date and/or a number of people,
 * with what is left of each). selected marks it in the choose-position list. Travels between
 * screens as a Parcel; the constructor reads in the order writeToParcel writes.
 */
public class ExtensionDetailModel implements Parcelable {

    /**
     * Every field is a boxed type or a String, so each may be null; a caller unboxing a getter's
     * result must check first.
     */
    private Long id;
    private String name;
    private String positionName;
    private String address;
    private Long provinceId;
    private String provinceName;
    private Long cityId;
    private String cityName;
    private Long districtId;
    private String districtName;
    private String comment;
    private String companyId;
    private String education;
    private String workExperience;
    private Integer salaryMin;
    private Integer salaryMax;
    private Integer salaryType;
    private Integer isFaceTalk;
    private Integer recommendStatus;
    private Integer frozenStatus;
    private Integer stopReson;
    /**
     * Boolean rather than boolean, so a model never marked has selected null, not false.
     */
    private Boolean selected;
    private Double bonus;
    private Integer bonusFlag;
    /**
     * A String, unlike the Integer flags, so it travels with writeString and readString.
     */
    private String stopFlag;
    private String recommendEndDate;
    private Integer stopPersonNumber;
    private Integer leftRecommendDay;
    private Integer leftPersonNumber;

    /**
     * Leaves every field null; the seven fields from bonus onward have no setter here, and within
     * this class only the Parcel constructor assigns them.
     */
    public ExtensionDetailModel() {
    }

    /**
     * Must read exactly the sequence writeToParcel wrote, since one field added, dropped or moved
     * on one side shifts every later read. For example, if bonusFlag were no longer written, the
     * read for bonusFlag would meet stopFlag's string, and the Integer cast would throw
     * ClassCastException.
     */
    protected ExtensionDetailModel(Parcel in) {
        // readValue returns what writeValue stored, or null, so the cast keeps a missing id as
        // null instead of turning it into 0.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        positionName = in.readString();
        address = in.readString();
        provinceId = (Long) in.readValue(Long.class.getClassLoader());
        provinceName = in.readString();
        cityId = (Long) in.readValue(Long.class.getClassLoader());
        cityName = in.readString();
        districtId = (Long) in.readValue(Long.class.getClassLoader());
        districtName = in.readString();
        comment = in.readString();
        companyId = in.readString();
        education = in.readString();
        workExperience = in.readString();
        salaryMin = (Integer) in.readValue(Integer.class.getClassLoader());
        salaryMax = (Integer) in.readValue(Integer.class.getClassLoader());
        salaryType = (Integer) in.readValue(Integer.class.getClassLoader());
        isFaceTalk = (Integer) in.readValue(Integer.class.getClassLoader());
        recommendStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        frozenStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        stopReson = (Integer) in.readValue(Integer.class.getClassLoader());
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bonus = (Double) in.readValue(Double.class.getClassLoader());
        bonusFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString pairs with writeString at the same position and also carries null.
        stopFlag = in.readString();
        recommendEndDate = in.readString();
        stopPersonNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        leftRecommendDay = (Integer) in.readValue(Integer.class.getClassLoader());
        leftPersonNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes in declaration order; flags is not used, since no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, which is how readValue knows what to
        // return and how a null is recorded.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(positionName);
        dest.writeString(address);
        dest.writeValue(provinceId);
        dest.writeString(provinceName);
        dest.writeValue(cityId);
        dest.writeString(cityName);
        dest.writeValue(districtId);
        dest.writeString(districtName);
        dest.writeString(comment);
        dest.writeString(companyId);
        dest.writeString(education);
        dest.writeString(workExperience);
        dest.writeValue(salaryMin);
        dest.writeValue(salaryMax);
        dest.writeValue(salaryType);
        dest.writeValue(isFaceTalk);
        dest.writeValue(recommendStatus);
        dest.writeValue(frozenStatus);
        dest.writeValue(stopReson);
        dest.writeValue(selected);
        dest.writeValue(bonus);
        dest.writeValue(bonusFlag);
        dest.writeString(stopFlag);
        dest.writeString(recommendEndDate);
        dest.writeValue(stopPersonNumber);
        dest.writeValue(leftRecommendDay);
        dest.writeValue(leftPersonNumber);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR field; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<ExtensionDetailModel> CREATOR = new Creator<ExtensionDetailModel>() {
        @Override
        public ExtensionDetailModel createFromParcel(Parcel in) {
            // Each call builds a new model, reading from the parcel's current position onward.
            return new ExtensionDetailModel(in);
        }

        @Override
        public ExtensionDetailModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, for Parcel to fill.
            return new ExtensionDetailModel[size];
        }
    };

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String positionName) { this.positionName = positionName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Long getProvinceId() { return provinceId; }
    public void setProvinceId(Long provinceId) { this.provinceId = provinceId; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public Long getCityId() { return cityId; }
    public void setCityId(Long cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public Long getDistrictId() { return districtId; }
    public void setDistrictId(Long districtId) { this.districtId = districtId; }
    public String getDistrictName() { return districtName; }
    public void setDistrictName(String districtName) { this.districtName = districtName; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getEducation() { return education; }
    public void setEducation(String education) { this.education = education; }
    public String getWorkExperience() { return workExperience; }
    public void setWorkExperience(String workExperience) { this.workExperience = workExperience; }
    public Integer getSalaryMin() { return salaryMin; }
    public void setSalaryMin(Integer salaryMin) { this.salaryMin = salaryMin; }
    public Integer getSalaryMax() { return salaryMax; }
    public void setSalaryMax(Integer salaryMax) { this.salaryMax = salaryMax; }
    public Integer getSalaryType() { return salaryType; }
    public void setSalaryType(Integer salaryType) { this.salaryType = salaryType; }
    /**
     * Named like a boolean check but returns the Integer field, which may be null; setFaceTalk is
     * its setter.
     */
    public Integer isFaceTalk() { return isFaceTalk; }
    public void setFaceTalk(Integer isFaceTalk) { this.isFaceTalk = isFaceTalk; }
    public Integer getRecommendStatus() { return recommendStatus; }
    public void setRecommendStatus(Integer recommendStatus) { this.recommendStatus = recommendStatus; }
    public Integer getFrozenStatus() { return frozenStatus; }
    public void setFrozenStatus(Integer frozenStatus) { this.frozenStatus = frozenStatus; }
    public Integer getStopReson() { return stopReson; }
    public void setStopReson(Integer stopReson) { this.stopReson = stopReson; }
    /**
     * Returns the boxed Boolean, so using it directly in an if throws NullPointerException when
     * selected is null.
     */
    public Boolean isSelected() { return selected; }
    public void setSelected(Boolean selected) { this.selected = selected; }
    /**
     * This getter and the six after it have no matching setter in this class.
     */
    public Double getBonus() { return bonus; }
    public Integer getBonusFlag() { return bonusFlag; }
    public String getStopFlag() { return stopFlag; }
    public String getRecommendEndDate() { return recommendEndDate; }
    public Integer getStopPersonNumber() { return stopPersonNumber; }
    public Integer getLeftRecommendDay() { return leftRecommendDay; }
    public Integer getLeftPersonNumber() { return leftPersonNumber; }
}
