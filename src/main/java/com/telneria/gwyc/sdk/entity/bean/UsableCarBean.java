/*
 * Holds a list of cars under a BaseJsonData wrapper typed on this class. Each UsableCar entry
 * carries identifiers, owner, car number, type and brand names, a picture link, a rent status code
 * with its display name, three boolean flags and an int isDefaultDriving. Entries can be built
 * empty and filled by setters, or filled in one step by the all-arguments constructor. UsableCar
 * is Serializable; the outer bean adds no such interface itself.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.io.Serializable;
import java.util.List;

public class UsableCarBean extends BaseJsonData<UsableCarBean> {

    /**
     * Null until setData is called; the given list is kept by reference.
     */
    private List<UsableCar> data;

    public List<UsableCar> getData() {
        return data;
    }

    public void setData(List<UsableCar> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID declared, so the runtime derives one from the class
     * structure and any field change changes that value.
     */
    public static class UsableCar implements Serializable{
        private String id;
        private String companyId;
        private String carOwner;
        private String carNumber;
        private String carTypeName;
        private String useType;
        private String useTypeName;
        private String carBrand;
        private String carPicUrl;

        //车辆状态 1：未上线  2：任务中 3：待命  4：维修  5：待机
        private String rentStatus;
        /**
         * Stored apart from rentStatus and not derived from it, so code and name can disagree if
         * only one is set.
         */
        private String rentStatusName;
        /**
         * The three booleans default to false when never set, so false cannot be told from absent.
         */
        private boolean hardAssignFlag;//硬件改派标识。 true：硬件改派。 false：非硬件改派

        private boolean hardTrajectoryFlag;//硬件先行模式。 true：硬件先行模式。 false：非硬件先行模式

        /**
         * 是否已绑定定位仪
         */
        private boolean assignFlag;

        /**
         * Lets an instance be created without arguments and then filled field by field through the
         * setters.
         */
        public UsableCar() {
        }

        /**
         * Takes fourteen arguments in declaration order, eleven strings then three booleans;
         * isDefaultDriving is not a parameter and stays 0 until setIsDefaultDriving is called.
         * Because many arguments share the String type, swapping two, such as carTypeName and
         * useType, compiles silently.
         */
        public UsableCar(String id, String companyId, String carOwner, String carNumber, String carTypeName, String useType, String useTypeName, String carBrand, String carPicUrl, String rentStatus, String rentStatusName, boolean hardAssignFlag, boolean hardTrajectoryFlag, boolean assignFlag) {
            this.id = id;
            this.companyId = companyId;
            this.carOwner = carOwner;
            this.carNumber = carNumber;
            this.carTypeName = carTypeName;
            this.useType = useType;
            this.useTypeName = useTypeName;
            this.carBrand = carBrand;
            this.carPicUrl = carPicUrl;
            this.rentStatus = rentStatus;
            this.rentStatusName = rentStatusName;
            this.hardAssignFlag = hardAssignFlag;
            this.hardTrajectoryFlag = hardTrajectoryFlag;
            this.assignFlag = assignFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarPicUrl() {
            return carPicUrl;
        }

        public void setCarPicUrl(String carPicUrl) {
            this.carPicUrl = carPicUrl;
        }

        /**
         * Returns the status code as text; the five values listed at the field are not enforced.
         */
        public String getRentStatus() {
            return rentStatus;
        }

        public void setRentStatus(String rentStatus) {
            this.rentStatus = rentStatus;
        }

        public String getRentStatusName() {
            return rentStatusName;
        }

        public void setRentStatusName(String rentStatusName) {
            this.rentStatusName = rentStatusName;
        }

        public boolean isHardAssignFlag() {
            return hardAssignFlag;
        }

        public void setHardAssignFlag(boolean hardAssignFlag) {
            this.hardAssignFlag = hardAssignFlag;
        }

        public boolean isHardTrajectoryFlag() {
            return hardTrajectoryFlag;
        }

        public void setHardTrajectoryFlag(boolean hardTrajectoryFlag) {
            this.hardTrajectoryFlag = hardTrajectoryFlag;
        }

        public boolean isAssignFlag() {
            return assignFlag;
        }

        public void setAssignFlag(boolean assignFlag) {
            this.assignFlag = assignFlag;
        }

        public String getUseTypeName() {
            return useTypeName;
        }

        public void setUseTypeName(String useTypeName) {
            this.useTypeName = useTypeName;
        }

        /**
         * Declared after the accessors and left out of the full constructor; as a primitive int it
         * reads 0 until set.
         */
        private int isDefaultDriving;

        public int getIsDefaultDriving() {
            return isDefaultDriving;
        }

        public void setIsDefaultDriving(int isDefaultDriving) {
            this.isDefaultDriving = isDefaultDriving;
        }
    }

}
