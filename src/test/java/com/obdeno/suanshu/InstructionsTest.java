/*
 * Opens the usage page from the home page's instructions icon and checks its title. It also checks
 * that some view in the window contains 错题本. It then taps the back arrow that setupBaseView wired
 * and expects the page to finish.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.InstructionsActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;

public class InstructionsTest extends AppTest {

    @Test
    public void instructionsIconOpensTheUsageText() {
        MainActivity home = startHome();
        tap(home, R.id.use_instructions_iv);
        InstructionsActivity page = follow(home, InstructionsActivity.class);
        assertEquals("使用说明", text(page, R.id.common_title_tv));
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, "错题本", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());

        tap(page, R.id.common_left_iv);
        assertTrue(page.isFinishing());
    }
}
