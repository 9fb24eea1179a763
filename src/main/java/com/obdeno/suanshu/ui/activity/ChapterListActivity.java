/*
 * Lists the chapters of the grade stored in AppPrefs and lets the user pick one. The list starts
 * empty and fills when the outline call answers. A tap stores the chapter's id and name in
 * AppPrefs, posts CmdEvent.PRACTICE_RANGE on EventBus so registered screens can react, and closes
 * this screen.
 */
package com.obdeno.suanshu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPrefs;
import app.network.ApiSubscriber;
import app.network.HttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.suanshu.App;
import com.obdeno.suanshu.bean.eventbus.CmdEvent;
import com.obdeno.suanshu.bean.response.TextbookOutlineResponse;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.network.Response;
import com.obdeno.suanshu.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 练习范围: the chapters of the selected grade; choosing one makes it the practice range.
 */
public class ChapterListActivity extends BaseActivity {

    /**
     * Kept as a field, so the click listener and the request callback both reach the same list.
     */
    private BaseQuickAdapter<TextbookOutlineResponse.ListBean, BaseViewHolder> chapterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        setupBaseView();
        TextView titleTv = findViewById(R.id.common_title_tv);
        titleTv.setText("练习范围");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new BaseQuickAdapter<TextbookOutlineResponse.ListBean, BaseViewHolder>(R.layout.item_chapter, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TextbookOutlineResponse.ListBean item) {
                helper.setText(R.id.chapter_name_tv, item.outline_name);
            }
        };
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem looks up by adapter position, so the tapped row maps to the chapter in the
            // current data.
            TextbookOutlineResponse.ListBean chapter = chapterAdapter.getItem(position);
            // Saved before the event is posted, so a subscriber that reads AppPrefs on
            // PRACTICE_RANGE sees the new values.
            AppPrefs.INSTANCE.setPracticeRangeId(chapter.id);
            AppPrefs.INSTANCE.setPracticeRangeName(chapter.outline_name);
            EventBus.getDefault().post(CmdEvent.PRACTICE_RANGE);
            finish();
        });
        recyclerView.setAdapter(chapterAdapter);
        loadChapters();
    }

    private void loadChapters() {
        // The grade comes from AppPrefs.selectGrade, which is an empty string until one is chosen,
        // and is sent as it is.
        HttpRequest.request(App.apiService().textbookOutline(AppPrefs.INSTANCE.getSelectGrade()), new ApiSubscriber<TextbookOutlineResponse>(this, true, true) {
            @Override
            public void onNext(Response<TextbookOutlineResponse> t) {
                super.onNext(t);
                // On a non-200 status the list stays empty; super.onNext has already hidden the
                // loading state.
                if (t.Status != 200) {
                    return;
                }
                // setNewData replaces the whole list and refreshes the view.
                chapterAdapter.setNewData(t.Result.list);
            }
        }, 0L);
    }
}
