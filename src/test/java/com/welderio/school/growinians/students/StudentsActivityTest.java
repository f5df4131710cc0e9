package com.welderio.school.growinians.students;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welderio.school.growinians.R;
import com.welderio.school.growinians.Students.StudentsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class StudentsActivityTest extends StudentsAreaTest {

    private StudentsActivity openStudents() {
        login("admin1", "admin123");
        StudentsActivity screen = open(StudentsActivity.class);
        EditText year = screen.findViewById(R.id.txtacademicyear);
        waitUntil(() -> year.getText().toString().equals("2026-2027"));
        return screen;
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            names.append(i == 0 ? "" : ", ").append(text(row(list, i), R.id.txtstudentname));
        }
        return names.toString();
    }

    @Test
    public void classAndSectionChoicesListTheirStudents() {
        StudentsActivity screen = openStudents();
        RecyclerView list = screen.findViewById(R.id.rv_studentList);

        click(screen, R.id.layclass);
        pick("Class 1");
        waitUntil(() -> rows(list) == 3);
        assertEquals("Anil Kumar, Kiran Reddy, Meena Reddy", names(list));

        click(screen, R.id.laysubject);
        pick("A");
        waitUntil(() -> rows(list) == 2);
        assertEquals("Anil Kumar, Kiran Reddy", names(list));
        assertEquals("Class 1 - A", text(row(list, 0), R.id.txtstudentclass));

        click(screen, R.id.laysubject);
        pick("B");
        waitUntil(() -> rows(list) == 1);
        assertEquals("Meena Reddy", names(list));
    }

    @Test
    public void tappedStudentsProfile() {
        StudentsActivity screen = openStudents();
        RecyclerView list = screen.findViewById(R.id.rv_studentList);
        click(screen, R.id.layclass);
        pick("Class 1");
        waitUntil(() -> rows(list) == 3);

        tap(list, 1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_Fname) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Kiran Reddy", text(dialog, R.id.tv_Fname));
        assertEquals("Class 1 - A (2026-2027)", text(dialog, R.id.tv_class));
        assertEquals("DOB : 11/20/2019", text(dialog, R.id.tv_dob));
        assertEquals("Suresh Reddy", text(dialog, R.id.tv_fathername));
        assertEquals("K", text(dialog, R.id.tv_flname));
        assertEquals("12000", text(dialog, R.id.txttotalfee));
        assertEquals("0", text(dialog, R.id.txttotalpending));
        assertEquals("Attendance : -", text(dialog, R.id.txtattendance));
    }
}
