/*
 * Drives a practice session from the home page. startPractice opens AnswerActivity through its
 * start helper and waits for the question counter. answer types into the field and taps submit.
 * solve computes each shown question, so the test can answer right or wrong on purpose. The checks
 * then read back the stored practice record, the wrong-book rows and the page the session opened
 * next.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obdeno.suanshu.bean.PracticeRecordBean;
import com.obdeno.suanshu.bean.WrongBookBean;
import com.obdeno.suanshu.db.PracticeRecordDaoUtils;
import com.obdeno.suanshu.db.WrongBookDaoUtils;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.AnswerActivity;
import com.obdeno.suanshu.ui.activity.CurrentWrongBookActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnswerTest extends AppTest {

    private AnswerActivity startPractice(String outlineId, String outlineName, String count) {
        MainActivity home = startHome();
        AnswerActivity.start(outlineId, outlineName, count, home);
        AnswerActivity page = follow(home, AnswerActivity.class);
        // Waits until the counter reads "1/" plus the count, for example "1/3" for three
        // questions, before the test reads the page.
        waitFor(() -> text(page, R.id.number_tv).equals("1/" + count));
        return page;
    }

    private static void answer(AnswerActivity page, String answer) {
        ((EditText) page.findViewById(R.id.answer_et)).setText(answer);
        tap(page, R.id.submit_tv);
    }

    /** The answer of a question such as "42÷6=". */
    private static int solve(String question) {
        // Splits on zero-width matches: once before an operator that follows a digit, and once
        // right after an operator. So "42÷6" becomes ["42", "÷", "6"]; only two operands are
        // handled.
        String[] parts = question.replace("=", "").split("(?<=\\d)(?=[+\\-×÷])|(?<=[+\\-×÷])");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+": return a + b;
            case "-": return a - b;
            case "×": return a * b;
            // Any operator other than +, - and × lands here as integer division, so 42÷6 gives 7.
            default: return a / b;
        }
    }

    @Test
    public void practiceSavesRecordAndWrongAnswersThenOpensWrongBook() {
        AnswerActivity page = startPractice("303", "表内乘法", "3");
        String first = text(page, R.id.question_tv);
        answer(page, String.valueOf(solve(first)));
        assertEquals("2/3", text(page, R.id.number_tv));
        String second = text(page, R.id.question_tv);
        // One more than the right result makes this the single wrong answer of three.
        answer(page, String.valueOf(solve(second) + 1));
        answer(page, String.valueOf(solve(text(page, R.id.question_tv))));

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<PracticeRecordBean> records = new PracticeRecordDaoUtils(page).queryAllPracticeRecordBean();
        assertEquals(1, records.size());
        PracticeRecordBean record = records.get(0);
        assertEquals("表内乘法", record.getTitle());
        assertEquals(today, record.getDate());
        // Two right answers out of three are stored as 66.
        assertEquals(66, record.getScore());
        assertEquals(2, record.getSuccessSubjectNum());
        assertEquals(1, record.getFailSubjectNum());

        // The wrong-book rows are looked up by the record's id; the one row holds the second
        // question with its true answer, not the typed one.
        List<WrongBookBean> wrong = new WrongBookDaoUtils(page).queryWrongBookBeanByDate(record.get_id());
        assertEquals(1, wrong.size());
        assertEquals(second, wrong.get(0).getQuestion());
        assertEquals(String.valueOf(solve(second)), wrong.get(0).getAnswer());
        assertEquals(today, wrong.get(0).getTime());

        // Submitting the last answer starts the wrong book for this record, with the record id in
        // the practiseId extra, and finishes the answer page.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CurrentWrongBookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((long) record.get_id(), next.getLongExtra("practiseId", 0));
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void emptyAnswerIsRefused() {
        AnswerActivity page = startPractice("304", "表内除法", "2");
        // A single space counts as no answer: the toast asks for one and the counter stays on 1/2.
        answer(page, " ");
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text(page, R.id.number_tv));
    }
}
