package com.platform.h5.pulgin.ui.camera;

import com.telneria.xreimbursement.XreimburseInvoiceCameraActivity;

/**
 * The H5 plug-in's invoice camera (photo, album or file for an invoice field): the reimbursement
 * module's invoice camera, which returns the same results.
 */
public class InvoiceCameraActivity extends XreimburseInvoiceCameraActivity {
}
