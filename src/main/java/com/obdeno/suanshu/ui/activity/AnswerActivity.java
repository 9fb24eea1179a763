/*
 * Runs one practice: it fetches the chapter's questions, shows them one by one, and scores each
 * answer submitted. index walks the questions, while rightNum and wrongQuestions keep the tally.
 * Once index passes the end, savePractice writes a PracticeRecordBean, then one WrongBookBean per
 * wrong answer tagged with that record's id, and opens CurrentWrongBookActivity in this screen's
 * place.
 */
package com.obdeno.suanshu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiSubscriber;
import app.network.HttpRequest;
import com.obdeno.suanshu.App;
import com.obdeno.suanshu.bean.PracticeRecordBean;
import com.obdeno.suanshu.bean.WrongBookBean;
import com.obdeno.suanshu.bean.response.QuestionResponse;
import com.obdeno.suanshu.db.PracticeRecordDaoUtils;
import com.obdeno.suanshu.db.WrongBookDaoUtils;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.network.Response;
import com.obdeno.suanshu.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 练习: the chapter's questions one at a time. After the last one the practice and its wrong
 * answers are saved and the wrong book of this practice opens.
 */
public class AnswerActivity extends BaseActivity {

    private String outlineId;       //大纲ID
    private String outlineName;     //大纲名称
    private String questionCount;   //题目数量
    /**
     * Stays empty until a request succeeds, and submitAnswer ignores taps while it is empty.
     */
    private final List<QuestionResponse.ListBean> questions = new ArrayList<>();
    private final List<QuestionResponse.ListBean> wrongQuestions = new ArrayList<>();
    /**
     * Position of the question on screen; it equals questions.size() once all are answered, which
     * locks submitAnswer.
     */
    private int index;
    private int rightNum;
    /**
     * Set when the questions arrive, so loading time is not counted in useTime.
     */
    private long startTime;

    private TextView numberTv;
    private TextView questionTv;
    private EditText answerEt;

    /**
     * onCreate reads the extras back under the same keys; questionCount is passed to the API as
     * text.
     */
    public static void start(String outlineId, String outlineName, String questionCount, Context context) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("outlineId", outlineId);
        intent.putExtra("outlineName", outlineName);
        intent.putExtra("questionCount", questionCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        setupBaseView();
        outlineId = getIntent().getStringExtra("outlineId");
        outlineName = getIntent().getStringExtra("outlineName");
        questionCount = getIntent().getStringExtra("questionCount");

        TextView titleTv = findViewById(R.id.common_title_tv);
        titleTv.setText(outlineName);
        numberTv = findViewById(R.id.number_tv);
        questionTv = findViewById(R.id.question_tv);
        answerEt = findViewById(R.id.answer_et);
        findViewById(R.id.submit_tv).setOnClickListener(v -> submitAnswer());
        loadQuestions();
    }

    private void loadQuestions() {
        HttpRequest.request(App.apiService().questions(outlineId, questionCount), new ApiSubscriber<QuestionResponse>(this, true, true) {
            @Override
            public void onNext(Response<QuestionResponse> t) {
                super.onNext(t);
                // A non-200 answer leaves questions empty, so later submits are ignored.
                if (t.Status != 200) {
                    return;
                }
                questions.addAll(t.Result.list);
                startTime = System.currentTimeMillis();
                showQuestion();
            }
        }, 0L);
    }

    private void showQuestion() {
        // A 1-based counter: index 2 of 10 questions reads 3/10.
        numberTv.setText((index + 1) + "/" + questions.size());
        questionTv.setText(questions.get(index).question);
        answerEt.setText("");
    }

    private void submitAnswer() {
        if (index >= questions.size()) {
            return;
        }
        // Trimmed first, so spaces around the number don't turn a right answer wrong.
        String answer = answerEt.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            showToast("请输入答案");
            return;
        }
        QuestionResponse.ListBean question = questions.get(index);
        // Exact text match: "068" or "68.0" counts as wrong against "68".
        if (answer.equals(question.answer)) {
            rightNum++;
        } else {
            wrongQuestions.add(question);
        }
        // Advances before the check, so after the last answer index equals the size and
        // savePractice runs once.
        index++;
        if (index < questions.size()) {
            showQuestion();
        } else {
            savePractice();
        }
    }

    private void savePractice() {
        // One date string serves both the record and its wrong answers, so they share the same
        // day.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        PracticeRecordBean record = new PracticeRecordBean();
        record.setDate(date);
        // Whole seconds, truncated: 95800 ms gives 95.
        record.setUseTime((System.currentTimeMillis() - startTime) / 1000);
        record.setTitle(outlineName);
        // Integer percent, rounded down: 7 right of 9 gives 700/9 = 77. questions is not empty
        // here, because savePractice runs only after an answer.
        record.setScore(rightNum * 100 / questions.size());
        record.setSuccessSubjectNum(rightNum);
        record.setFailSubjectNum(wrongQuestions.size());
        // The wrong-book loop below reads record.get_id(), so this insert has to come first.
        new PracticeRecordDaoUtils(this).insertPracticeRecordBean(record);

        List<WrongBookBean> wrongBooks = new ArrayList<>();
        for (QuestionResponse.ListBean question : wrongQuestions) {
            WrongBookBean wrongBook = new WrongBookBean();
            wrongBook.setPracticeId(record.get_id());
            wrongBook.setTime(date);
            wrongBook.setQuestion(question.question);
            wrongBook.setAnswer(question.answer);
            wrongBooks.add(wrongBook);
        }
        new WrongBookDaoUtils(this).insertMultWrongBookBean(wrongBooks);
        CurrentWrongBookActivity.start(record.get_id(), this);
        // Finishing means Back from the wrong book skips the finished practice.
        finish();
    }
}
