// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import androidx.appcompat.app.AppCompatActivity;

public class PdfActivity extends AppCompatActivity {
}
