package com.welderio.school.growinians.push;

import com.squareup.picasso.PicassoProvider;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.Igurutermsandconditions;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.WelderioDashboard;

import org.junit.Before;
import org.robolectric.Robolectric;

abstract class PushAreaTest extends AppTest {

    /** Picasso's provider, which the build's manifest lacks (an AAR's manifest would bring it). */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Logs in, accepts the terms and lets the dashboard load. */
    static WelderioDashboard dashboard(String user, String password) {
        Igurutermsandconditions terms = (Igurutermsandconditions) open(login(user, password));
        click(terms, R.id.btnAccept);
        WelderioDashboard dashboard = (WelderioDashboard) open(nextStarted(terms));
        waitForReplies();
        return dashboard;
    }
}
