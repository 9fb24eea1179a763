/*
 * Robolectric tests for the wrong book of one practice, opened through CurrentWrongBookActivity.
 * Each test calls open first. It creates the DAO, may seed rows, launches the activity and keeps
 * its RecyclerView in list. The other helpers read through db and list. The screen is checked
 * through shown(), which renders the groups as one string, and the database through saved(), so
 * every change is checked both on screen and in storage.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.suanshu.bean.WrongBookBean;
import com.obdeno.suanshu.db.WrongBookDaoUtils;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.CurrentWrongBookActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The wrong book of one practice, its edit mode and deleting. */
public class WrongBookTest extends AppTest {

    /**
     * The practice whose book is opened. Rows are also saved under practice 8 as a control, to
     * prove that the screen and the deletes stay within this one practice.
     */
    private static final long ID = 7;
    private WrongBookDaoUtils db;
    private RecyclerView list;

    /**
     * The DAO must exist before save uses it, and the rows must be stored before launch so that
     * the activity finds them when it first loads. The seed gives practice 7 two rows dated
     * 2026-12-01 and one dated 2026-12-02, so three questions fall into two groups by time, while
     * the practice 8 row must never appear.
     */
    private CurrentWrongBookActivity open(boolean withRows) {
        db = new WrongBookDaoUtils(getApplication());
        if (withRows) {
            save(ID, "2026-12-01", "1+2=", "3");
            save(ID, "2026-12-01", "5+5=", "10");
            save(8, "2026-12-01", "2+2=", "4");
            save(ID, "2026-12-02", "9-4=", "5");
        }
        Intent intent = new Intent(getApplication(), CurrentWrongBookActivity.class);
        CurrentWrongBookActivity book = launch(CurrentWrongBookActivity.class, intent.putExtra("practiseId", ID));
        list = book.findViewById(R.id.recycler_view);
        return book;
    }

    private void save(long practiceId, String time, String question, String answer) {
        db.insertWrongBookBean(new WrongBookBean(null, practiceId, time, question, answer, false, false));
    }

    /** The groups as shown: "time: question ☐/☑ ..." (the mark only while it shows). */
    private String shown() {
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < list.getAdapter().getItemCount(); g++) {
            View group = row(list, g);
            // Only question_tv is read, so "1+2=3" in an expected string shows that a row's text
            // is the question followed by its answer, while the stored question stays "1+2=".
            StringBuilder s = new StringBuilder(((TextView) group.findViewById(R.id.time_tv)).getText() + ":");
            ViewGroup questions = group.findViewById(R.id.question_layout);
            for (int q = 0; q < questions.getChildCount(); q++) {
                // The icon's visibility decides whether any mark is appended. Outside edit mode
                // the strings carry no ☐ or ☑ at all, as the first assertion of the delete test
                // shows.
                View check = questions.getChildAt(q).findViewById(R.id.question_check_iv);
                s.append(' ').append(((TextView) questions.getChildAt(q).findViewById(R.id.question_tv)).getText())
                        .append(check.getVisibility() != View.VISIBLE ? "" : check.isSelected() ? " ☑" : " ☐");
            }
            groups.add(s.toString());
        }
        return groups.toString();
    }

    /**
     * The row of one question inside a group. Tapping this whole row is what toggles its check in
     * the tests below.
     */
    private View question(int group, int position) {
        return ((ViewGroup) row(list, group).findViewById(R.id.question_layout)).getChildAt(position);
    }

    /**
     * Reads storage by practice id rather than the list, so it shows what a delete really removed.
     */
    private String saved(long practiceId) {
        List<String> questions = new ArrayList<>();
        for (WrongBookBean bean : db.queryWrongBookBeanByDate(practiceId)) questions.add(bean.getQuestion());
        return questions.toString();
    }

    /**
     * With no rows, the adapter reports a single item, the empty view, and that item holds the
     * button that leads to practice.
     */
    private void assertEmptyViewShows() {
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(row(list, 0).findViewById(R.id.go_practise_tv));
    }

    @Test
    public void checkedQuestionsAreDeletedFromListAndDatabase() {
        Activity book = open(true);
        assertEquals("[2026-12-01: 1+2=3 5+5=10, 2026-12-02: 9-4=5]", shown());

        tap(book, R.id.common_right_tv);
        assertEquals(View.VISIBLE, book.findViewById(R.id.bottom_layout).getVisibility());
        tap(question(0, 0));
        tap(question(0, 1));
        // A second tap on 5+5= unchecks it again, so only 1+2= and 9-4= are left checked.
        tap(question(0, 1));
        tap(question(1, 0));
        assertEquals("[2026-12-01: 1+2=3 ☑ 5+5=10 ☐, 2026-12-02: 9-4=5 ☑]", shown());

        tap(book, R.id.delete_tv);
        // The 2026-12-02 group disappears entirely because its only question was deleted. The
        // remaining row still shows ☐ because edit mode stays on after deleting.
        assertEquals("[2026-12-01: 5+5=10 ☐]", shown());
        assertEquals("[5+5=]", saved(ID));
        // The control row of practice 8 survives the delete.
        assertEquals("[2+2=]", saved(8));
    }

    @Test
    public void deletingAllShowsEmptyViewThatOpensPractice() {
        Activity book = open(true);
        tap(book, R.id.common_right_tv);
        // Select all toggles. The first tap checks everything, the second clears it and the third
        // checks everything again before the delete.
        tap(book, R.id.check_all_ll);
        assertEquals("[2026-12-01: 1+2=3 ☑ 5+5=10 ☑, 2026-12-02: 9-4=5 ☑]", shown());
        tap(book, R.id.check_all_ll);
        assertEquals("[2026-12-01: 1+2=3 ☐ 5+5=10 ☐, 2026-12-02: 9-4=5 ☐]", shown());
        tap(book, R.id.check_all_ll);

        tap(book, R.id.delete_tv);
        assertEmptyViewShows();
        // Once the book is empty, the bottom bar with delete and select all is hidden.
        assertEquals(View.GONE, book.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("[]", saved(ID));

        tap(row(list, 0).findViewById(R.id.go_practise_tv));
        // The started activity is read from the shadow's next started intent, so the test checks
        // the target component without running MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tidyingAnEmptyBookAsksToPractiseFirst() {
        Activity book = open(false);
        assertEmptyViewShows();
        // On an empty book the edit button only shows a toast asking the user to practise first.
        // Edit mode is not entered, which the hidden bottom bar confirms.
        tap(book, R.id.common_right_tv);
        assertEquals("请先练习", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, book.findViewById(R.id.bottom_layout).getVisibility());
    }
}
