package com.welderio.school.growinians.inventory;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Inventory" screen: its bar with its title and a way back.
 */
public class InventoryActivity extends PlainScreenActivity {
}
