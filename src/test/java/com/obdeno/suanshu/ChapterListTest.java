/*
 * Picks the second chapter from the list opened by tapping the home page's practice title. It then
 * checks that the choice is saved in AppPrefs, shown on the home page and carried into the
 * practice Intent.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPrefs;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.ChapterListActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;

public class ChapterListTest extends AppTest {

    @Test
    public void chosenChapterBecomesThePracticeRange() {
        MainActivity home = startHome();
        tap(home, R.id.practice_title_tv);
        ChapterListActivity chapters = follow(home, ChapterListActivity.class);
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        // The server sends four chapters; waiting for them ensures row(list, 1) finds a holder.
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // Row 1 is the second chapter, saved as range id 302.
        tap(row(list, 1));
        assertTrue(chapters.isFinishing());
        assertEquals("302", AppPrefs.INSTANCE.getPracticeRangeId());
        assertEquals("100以内的减法", text(home, R.id.practice_title_tv));

        tap(home, R.id.start_practice_tv);
        Intent practice = shadowOf(home).getNextStartedActivity();
        assertEquals("302", practice.getStringExtra("outlineId"));
        assertEquals("100以内的减法", practice.getStringExtra("outlineName"));
    }
}
