package com.welderio.school.growinians.qrreader;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Qr Reader" screen: its bar with its title and a way back.
 */
public class QRReaderActivity extends PlainScreenActivity {
}
