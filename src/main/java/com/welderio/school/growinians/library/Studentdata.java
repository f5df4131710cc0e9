package com.welderio.school.growinians.library;

/**
 * A row of the "GetAcademicYear" reply, which the dashboard keeps but does not read.
 */
public class Studentdata {
}
