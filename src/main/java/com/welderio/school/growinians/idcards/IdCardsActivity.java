package com.welderio.school.growinians.idcards;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Student Id Cards" screen, which the first commit names but holds nothing of.
 */
public class IdCardsActivity extends PlainScreenActivity {
}
