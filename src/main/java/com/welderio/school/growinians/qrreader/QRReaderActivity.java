package com.welderio.school.growinians.qrreader;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Qr Reader" screen, which the first commit names but holds nothing of.
 */
public class QRReaderActivity extends PlainScreenActivity {
}
