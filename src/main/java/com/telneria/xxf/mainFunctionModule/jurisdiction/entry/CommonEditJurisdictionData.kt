/*
 * Holds a flat set of Boolean permission flags grouped by record kind, each starting at false so a
 * new instance grants nothing until callers set individual properties. The class links no flag to
 * another, so setting a details flag does not also set the matching list flag. It is Serializable
 * so a filled-in instance can be passed whole.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or renaming a flag makes previously serialized instances fail to deserialize.
 */
class CommonEditJurisdictionData : Serializable {
    /**
     * The clue group has five flags: list, details, duplicate check, cross-subject duplicate tools
     * and creation; customer, contact and partner repeat this pattern.
     */
    var isViewClueListJurisdiction: Boolean = false
    var isViewClueDetailsJurisdiction: Boolean = false
    var isViewClueDuplicateCheckJurisdiction: Boolean = false
    var isViewClueCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isNewlyBuildClueJurisdiction: Boolean = false

    var isViewCustomerListJurisdiction: Boolean = false
    var isViewCustomerDetailsJurisdiction: Boolean = false
    var isViewCustomerDuplicateCheckJurisdiction: Boolean = false
    var isViewCustomerCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isNewlyBuildCustomerJurisdiction: Boolean = false

    var isViewContactListJurisdiction: Boolean = false
    var isViewContactDetailsJurisdiction: Boolean = false
    var isViewContactDuplicateCheckJurisdiction: Boolean = false
    var isViewContactCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isNewlyBuildContactJurisdiction: Boolean = false

    /**
     * This group, like contract and product, has separate add and edit flags instead of one
     * newly-build flag.
     */
    var isViewAssociatedBusinessListJurisdiction: Boolean = false
    var isViewAssociatedBusinessDetailsJurisdiction: Boolean = false
    var isViewAssociatedBusinessDuplicateCheckJurisdiction: Boolean = false
    var isViewAssociatedBusinessCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isAddAssociatedBusinessJurisdiction: Boolean = false
    var isEditAssociatedBusinessJurisdiction: Boolean = false

    var isViewPartnerListJurisdiction: Boolean = false
    var isViewPartnerDetailsJurisdiction: Boolean = false
    var isViewPartnerDuplicateCheckJurisdiction: Boolean = false
    var isViewPartnerCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isNewlyBuildPartnerJurisdiction: Boolean = false


    /**
     * These three flags stand alone rather than following the list/details pattern.
     */
    var isReportJurisdiction: Boolean = false
    var isWriteReportJurisdiction: Boolean = false
    var isNewFollowUpRecordJurisdiction: Boolean = false


    var isViewContractListJurisdiction: Boolean = false
    var isViewContractDetailsJurisdiction: Boolean = false
    var isViewContractDuplicateCheckJurisdiction: Boolean = false
    var isViewContractCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isAddContractJurisdiction: Boolean = false
    var isEditContractJurisdiction: Boolean = false

    var isViewProductListJurisdiction: Boolean = false
    var isViewProductDetailsJurisdiction: Boolean = false
    var isViewProductDuplicateCheckJurisdiction: Boolean = false
    var isViewProductCrossSubjectDuplicateCheckingToolsJurisdiction: Boolean = false
    var isAddProductJurisdiction: Boolean = false
    var isEditProductJurisdiction: Boolean = false

    /**
     * One flag alone covers the business card folder.
     */
    var isBusinessCardFolderJurisdiction: Boolean = false
}
