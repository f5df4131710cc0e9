package com.welderio.school.growinians.inventory;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Inventory" screen, which the first commit names but holds nothing of.
 */
public class InventoryActivity extends PlainScreenActivity {
}
