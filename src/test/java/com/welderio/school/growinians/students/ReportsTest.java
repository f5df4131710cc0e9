/*
 * Checks the teacher's marks list in ReportsActivity and the per-student skill grading in
 * UpdateSkillsActivity, against the server's tables. Tests open UpdateSkillsActivity either from a
 * tapped marks row or directly with the same extras. Grades are chosen from a choice sheet and
 * saved through a confirm dialog. The saved grades are then read back by opening the screen again.
 */
package com.welderio.school.growinians.students;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.reports.ReportsActivity;
import com.welderio.school.growinians.reports.UpdateSkillsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportsTest extends StudentsAreaTest {

    /**
     * Builds the same extras that tapping a marks row sends, as checked in the first test, so a
     * test can open the grading screen directly. The exam is fixed to "1" and the section to "11".
     */
    private static Intent skillsOf(String studentId, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), UpdateSkillsActivity.class)
                .putExtra("stdID", studentId).putExtra("examID", "1").putExtra("SectionID", "11").putExtra("Name", name);
    }

    /**
     * Three skill rows is what the starting data holds for exam 1, so waiting for that count means
     * the list has loaded.
     */
    private static RecyclerView skills(UpdateSkillsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.listUpdateSkills);
        waitUntil(() -> rows(list) == 3);
        return list;
    }

    @Test
    public void marksOfTheSectionInTheChosenExam() {
        login("teacher1", "teacher123");
        ReportsActivity screen = open(ReportsActivity.class);
        RecyclerView list = screen.findViewById(R.id.listmarks);
        waitUntil(() -> rows(list) == 2);
        assertEquals("Class 1 - A Section", ((TextView) ((Spinner) screen.findViewById(R.id.spinnersection)).getSelectedView()).getText().toString());
        View row = row(list, 0);
        assertEquals("Anil Kumar", text(row, R.id.marks_studentName));
        ViewGroup lines = row.findViewById(R.id.marks_relative);
        // Each row has four children, and the subject lines sit at indexes 2 and 3: Maths at 2 and
        // Science at 3.
        assertEquals(4, lines.getChildCount());
        assertEquals("Maths : 45/50", ((TextView) lines.getChildAt(2)).getText().toString());
        assertEquals("Science : 26/50", ((TextView) ((ViewGroup) row(list, 1).findViewById(R.id.marks_relative)).getChildAt(3)).getText().toString());
        // rows bound again keep their own subject lines, once each
        list.getAdapter().notifyDataSetChanged();
        runFor(100);
        assertEquals(4, ((ViewGroup) row(list, 0).findViewById(R.id.marks_relative)).getChildCount());
        assertEquals(4, ((ViewGroup) row(list, 1).findViewById(R.id.marks_relative)).getChildCount());
        assertEquals("Maths : 45/50", ((TextView) ((ViewGroup) row(list, 0).findViewById(R.id.marks_relative)).getChildAt(2)).getText().toString());

        tap(list, 1);
        Intent next = nextStarted(screen);
        assertEquals(UpdateSkillsActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is Kiran Reddy, whose student id is "103".
        assertEquals("103", next.getStringExtra("stdID"));
        assertEquals("1", next.getStringExtra("examID"));
        assertEquals("11", next.getStringExtra("SectionID"));
        assertEquals("Kiran Reddy", next.getStringExtra("Name"));

        ((Spinner) screen.findViewById(R.id.spinnerexam)).setSelection(1);
        waitUntil(() -> {
            runFor(20);
            return rows(list) == 0;
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtnodata).getVisibility());
    }

    @Test
    public void gradesAreSavedAndShownAgain() {
        login("teacher1", "teacher123");
        UpdateSkillsActivity screen = open(UpdateSkillsActivity.class, skillsOf("101", "Anil Kumar"));
        RecyclerView list = skills(screen);
        assertEquals("Anil Kumar", ((TextView) screen.findViewById(R.id.txtstdid)).getText().toString());
        assertEquals("B", text(row(list, 0), R.id.txtskillgrade));
        assertEquals("Writing", text(row(list, 1), R.id.txtskillname));

        row(list, 1).findViewById(R.id.txtskillgrade).performClick();
        pick("A");
        waitUntil(() -> {
            runFor(20);
            return text(row(list, 1), R.id.txtskillgrade).equals("A");
        });

        click(screen, R.id.btnSaveObservation);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("Data Submitted Successfully", ShadowToast.getTextOfLatestToast());
        // Grade "A" is stored as GradeID "1" on the observation for skill "2", the Writing row.
        assertEquals("1", SchoolApiServer.str(server.where("observations", "SkillID", "2").get(0).getAsJsonObject(), "GradeID"));

        RecyclerView again = skills(open(UpdateSkillsActivity.class, skillsOf("101", "Anil Kumar")));
        assertEquals("B", text(row(again, 0), R.id.txtskillgrade));
        assertEquals("A", text(row(again, 1), R.id.txtskillgrade));
        // A skill that was never graded shows the placeholder "Grade".
        assertEquals("Grade", text(row(again, 2), R.id.txtskillgrade));
        // another student of the section has none of these grades
        RecyclerView other = skills(open(UpdateSkillsActivity.class, skillsOf("103", "Kiran Reddy")));
        // Grades belong to one student, so student 103 still sees the placeholder on the same
        // skill.
        assertEquals("Grade", text(row(other, 1), R.id.txtskillgrade));
    }

    @Test
    public void noGradesToChooseFrom() {
        // Replaces the grades member with an empty array, because Gson's JsonObject.add overwrites
        // an existing key. With no grades, tapping a grade shows only a toast.
        server.data().add("grades", new JsonArray());
        login("teacher1", "teacher123");
        RecyclerView list = skills(open(UpdateSkillsActivity.class, skillsOf("101", "Anil Kumar")));
        row(list, 1).findViewById(R.id.txtskillgrade).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // Either no dialog was ever made or the latest one is not showing, so the test passes in
        // both cases.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
