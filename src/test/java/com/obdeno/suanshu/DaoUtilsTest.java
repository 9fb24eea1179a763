/*
 * Exercises both DaoUtils classes directly on the database, with no page. Each test fills one
 * table and reads the rows back in four ways: all rows, by id, by query builder and by raw where
 * clause. It then updates one row and deletes all. The other table holds one row throughout, which
 * shows that deleteAll empties only its own table.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

import com.obdeno.suanshu.bean.PracticeRecordBean;
import com.obdeno.suanshu.bean.WrongBookBean;
import com.obdeno.suanshu.db.PracticeRecordDaoUtils;
import com.obdeno.suanshu.db.WrongBookDaoUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The DaoUtils calls that no screen makes. */
public class DaoUtilsTest extends AppTest {

    /**
     * Formats rows as "title score", so a list reads like "[加法 80, 减法 50]" in an assertion.
     */
    private static String titles(List<PracticeRecordBean> rows) {
        List<String> s = new ArrayList<>();
        for (PracticeRecordBean row : rows) s.add(row.getTitle() + " " + row.getScore());
        return s.toString();
    }

    /**
     * Joins the question and answer, so "1+2=" with "3" reads "1+2=3".
     */
    private static String questions(List<WrongBookBean> rows) {
        List<String> s = new ArrayList<>();
        for (WrongBookBean row : rows) s.add(row.getQuestion() + row.getAnswer());
        return s.toString();
    }

    private static PracticeRecordBean record(String title, int score) {
        // Passes null as the id, so the insert gives each bean its own id, which is read back
        // later with get_id.
        return new PracticeRecordBean(null, "2026-12-01", 60L, title, score, 1, 1, false, false);
    }

    private static WrongBookBean wrong(String question, String answer) {
        // Every wrong row gets practice id 7, which the native-SQL query in wrongBookCalls filters
        // on.
        return new WrongBookBean(null, 7L, "2026-12-01", question, answer, false, false);
    }

    @Test
    public void practiceRecordCalls() {
        PracticeRecordDaoUtils records = new PracticeRecordDaoUtils(getApplication());
        WrongBookDaoUtils wrongs = new WrongBookDaoUtils(getApplication());
        wrongs.insertWrongBookBean(wrong("1+2=", "3"));
        PracticeRecordBean a = record("加法", 80);
        PracticeRecordBean b = record("减法", 50);
        // Both inserts must succeed and fill in the ids of a and b, which the lookups below use.
        assertTrue(records.insertMultPracticeRecordBean(Arrays.asList(a, b)));
        assertEquals("[加法 80, 减法 50]", titles(records.queryAllPracticeRecordBean()));

        assertEquals("减法", records.queryPracticeRecordBeanById(b.get_id()).getTitle());
        // b was inserted last, so one past its id has no row and the lookup returns null.
        assertNull(records.queryPracticeRecordBeanById(b.get_id() + 1));
        assertEquals("[加法 80]", titles(records.queryPracticeRecordBeanByQueryBuilder(a.get_id())));

        b.setScore(100);
        assertTrue(records.updatePracticeRecordBean(b));
        // The where clause's "?" placeholders take the string array in order: score 100, then the
        // title.
        assertEquals("[减法 100]", titles(records.queryPracticeRecordBeanByNativeSql(
                "where SCORE = ? and TITLE = ?", new String[]{"100", "减法"})));

        assertTrue(records.deleteAll());
        assertEquals("[]", titles(records.queryAllPracticeRecordBean()));
        // The wrong book keeps its row after the practice records are deleted.
        assertEquals("[1+2=3]", questions(wrongs.queryAllWrongBookBean()));
    }

    @Test
    public void wrongBookCalls() {
        WrongBookDaoUtils wrongs = new WrongBookDaoUtils(getApplication());
        PracticeRecordDaoUtils records = new PracticeRecordDaoUtils(getApplication());
        records.insertPracticeRecordBean(record("加法", 80));
        WrongBookBean a = wrong("1+2=", "3");
        WrongBookBean b = wrong("9-4=", "5");
        assertTrue(wrongs.insertMultWrongBookBean(Arrays.asList(a, b)));
        assertEquals("[1+2=3, 9-4=5]", questions(wrongs.queryAllWrongBookBean()));

        assertEquals("9-4=", wrongs.queryWrongBookBeanById(b.get_id()).getQuestion());
        assertNull(wrongs.queryWrongBookBeanById(b.get_id() + 1));
        // The query-builder lookup by a's id returns only a.
        assertEquals("[1+2=3]", questions(wrongs.queryWrongBookBeanByQueryBuilder(a.get_id())));

        b.setAnswer("6");
        assertTrue(wrongs.updateWrongBookBean(b));
        // PRACTICE_ID 7 matches both wrong rows; ANSWER 6 narrows the result to b after its
        // update.
        assertEquals("[9-4=6]", questions(wrongs.queryWrongBookBeanByNativeSql(
                "where ANSWER = ? and PRACTICE_ID = ?", new String[]{"6", "7"})));

        assertTrue(wrongs.deleteAll());
        assertEquals("[]", questions(wrongs.queryAllWrongBookBean()));
        // deleteAll on the wrong book leaves the practice record alone.
        assertEquals("[加法 80]", titles(records.queryAllPracticeRecordBean()));
    }
}
