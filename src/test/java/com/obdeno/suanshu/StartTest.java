/*
 * Checks the home page at start and after changes. At start it shows the grade, the first chapter
 * and six question counts, with the first count selected. A tapped count becomes the only selected
 * one and is the count sent to practice. A detached and reattached home fragment still follows a
 * practice range change posted on the EventBus.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPrefs;
import com.obdeno.suanshu.bean.eventbus.CmdEvent;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.AnswerActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the home page with its grade, practice range and question counts. Run alone,
 * it is the README's start command and prints what the home page shows.
 */
public class StartTest extends AppTest {

    @Test
    public void homeShowsGradeFirstChapterAndCounts() {
        MainActivity home = startHome();
        List<String> counts = new ArrayList<>();
        RecyclerView grid = home.findViewById(R.id.subject_num_recycler_view);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each grid row is itself a TextView, so the row's view is read directly.
            TextView count = (TextView) row(grid, i);
            // Builds entries like "10题 (选中)" for the selected count.
            counts.add(count.getText() + (count.isSelected() ? " (选中)" : ""));
        }
        System.out.println("首页: " + text(home, R.id.grade_tv) + " | 练习范围: " + text(home, R.id.practice_title_tv)
                + " | 题目数量: " + counts);

        assertEquals("二年级数学", text(home, R.id.grade_tv));
        assertEquals("100以内的加法", text(home, R.id.practice_title_tv));
        assertEquals("[10题 (选中), 20题, 30题, 50题, 80题, 100题]", counts.toString());
        // The chapter list was requested with grade=3 as its first query parameter, followed by
        // the others.
        assertTrue(server.requests().get(server.requests().size() - 1).contains("Oral/Outline/list?grade=3&"));
    }

    @Test
    public void tappedCountIsTheOnlyOneSelectedAndIsPractised() {
        MainActivity home = startHome();
        RecyclerView grid = home.findViewById(R.id.subject_num_recycler_view);
        // Row 3 is 50题, so the practice Intent carries "50".
        tap(row(grid, 3));
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 3, row(grid, i).isSelected());
        }
        tap(home, R.id.start_practice_tv);
        Intent practice = shadowOf(home).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("50", practice.getStringExtra("questionCount"));
        assertEquals("301", practice.getStringExtra("outlineId"));
    }

    /** The home page's view made anew, as when it comes back from a back stack. */
    @Test
    public void recreatedHomeViewFollowsTheRange() {
        MainActivity home = startHome();
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(R.id.main_container);
        // Detaching and attaching with commitNow destroys and rebuilds the fragment's view
        // immediately, while the fragment itself is kept.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        waitFor(() -> text(home, R.id.practice_title_tv).length() > 0);

        // The title is checked right after the post, with no wait, so the rebuilt view must
        // already be the one listening.
        AppPrefs.INSTANCE.setPracticeRangeName("100以内的减法");
        EventBus.getDefault().post(CmdEvent.PRACTICE_RANGE);
        assertEquals("100以内的减法", text(home, R.id.practice_title_tv));
    }
}
