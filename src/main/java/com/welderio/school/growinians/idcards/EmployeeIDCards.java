package com.welderio.school.growinians.idcards;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Employee Id Cards" screen: its bar with its title and a way back.
 */
public class EmployeeIDCards extends PlainScreenActivity {
}
