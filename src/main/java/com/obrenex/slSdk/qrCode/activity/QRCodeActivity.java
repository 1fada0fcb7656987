package com.obrenex.slSdk.qrCode.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's code scan screen. The files in the build use only its name (as the label of a copied
 * scan result); nothing opens it.
 */
public class QRCodeActivity extends AppCompatActivity {
}
