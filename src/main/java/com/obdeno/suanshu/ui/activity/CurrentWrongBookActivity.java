/*
 * Shows the wrong answers saved for one practice session, grouped by date, and lets the user
 * select and delete them. onCreate reads the session id, binds the views, then builds the adapter
 * and loads the groups from WrongBookDaoUtils. The header button switches edit mode, which reveals
 * the per-row selection flags and the bottom bar with select-all and delete. The delete listener
 * prunes emptied date groups from the shared list, falls back to the empty view when nothing is
 * left, and then removes each deleted id from the database.
 */
package com.obdeno.suanshu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import base.common.app.ui.adapter.WrongBookAdapter;
import app.util.ClickGuard;
import app.util.Logger;

import com.obdeno.suanshu.bean.WrongBookBean;
import com.obdeno.suanshu.bean.response.WrongBookResponse;
import com.obdeno.suanshu.db.WrongBookDaoUtils;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CurrentWrongBookActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Taken from the launch intent and 0 when the extra is missing; it is the key passed to the
     * DAO query that picks which wrong answers are listed.
     */
    private long practiseId;

    private WrongBookAdapter wrongBookAdapter;
    /**
     * This same list object is handed to the adapter as its data, and loadWrongBooks and the
     * delete listener both change it in place, so the reference should stay the same.
     */
    private List<WrongBookResponse> wrongBookResponses = new ArrayList<>();
    /**
     * Tracks whether the per-row selection controls and the bottom bar are showing; toggleEditMode
     * is the only place that flips it.
     */
    private boolean isEditMode = false;
    private boolean isAllChecked = false;
    private WrongBookDaoUtils wrongBookDaoUtils;

    private ImageView leftIv;
    private TextView titleTv;
    private TextView rightTv;
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private TextView deleteTv;
    private TextView checkAllTv;
    private LinearLayout checkAllLayout;
    private View emptyView;

    /**
     * Passes the session id as the "practiseId" extra, which onCreate reads back with a default of
     * 0.
     */
    public static void start(long practiseId, Context context) {
        Intent intent = new Intent(context, CurrentWrongBookActivity.class);
        intent.putExtra("practiseId", practiseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_wrong_book);
        setupBaseView();
        if (getIntent() != null) {
            practiseId = getIntent().getLongExtra("practiseId", 0);
        }
        // initViews has to run first, because initEmptyView inflates against recyclerView's parent
        // and initAdapter attaches the adapter to recyclerView.
        initViews();
        initData();
    }

    /**
     * Flips edit mode, swapping the header button's label and colour and showing or hiding the
     * bottom bar. It also sets isShow on every bean in every date group to match the new mode.
     */
    private void toggleEditMode() {
        if (isEditMode) {
            isEditMode = false;
            rightTv.setText("整理");
            rightTv.setTextColor(getResources().getColor(R.color.first_text_color));
            bottomLayout.setVisibility(View.GONE);
            for (WrongBookResponse wr : wrongBookAdapter.getData()){
                for (WrongBookBean wb:wr.getList()){
                    wb.isShow = false;
                }
            }
        } else {
            isEditMode = true;
            rightTv.setText("取消");
            rightTv.setTextColor(getResources().getColor(R.color.blue_btn_color2));
            bottomLayout.setVisibility(View.VISIBLE);
            for (WrongBookResponse wr : wrongBookAdapter.getData()){
                for (WrongBookBean wb:wr.getList()){
                    wb.isShow = true;
                }
            }
        }
        // The isShow flags were changed in place, so the rows are only redrawn through a full
        // notify.
        wrongBookAdapter.notifyDataSetChanged();
    }

    private void initData() {
        initEmptyView();
        //准备数据库
        wrongBookDaoUtils = new WrongBookDaoUtils(this);

        initAdapter();
    }

    private void initEmptyView() {
        // Inflated with the list's parent only to get layout params (attach is false); the adapter
        // shows it later through setEmptyView whenever no groups remain.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_wrong_book_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView goPractiseTv = emptyView.findViewById(R.id.go_practise_tv);
        // Opens MainActivity with codeFlag 0 and finishes this screen, so going back does not
        // return to the empty wrong-answer list.
        goPractiseTv.setOnClickListener(view -> {
            Intent intent = new Intent(CurrentWrongBookActivity.this, MainActivity.class);
            intent.putExtra("codeFlag", 0);
            startActivity(intent);
            finish();
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wrongBookAdapter = new WrongBookAdapter(wrongBookResponses);
        recyclerView.setAdapter(wrongBookAdapter);

        // Runs with the ids of the removed beans. It first tidies the grouped list the adapter
        // shows, and only then deletes those ids from the database.
        wrongBookAdapter.setOnDeleteListener(wrongBookBeans -> {
            //倒序移除已经没有题目的日期分组
            List<WrongBookResponse> wr = wrongBookResponses;
            // Walks backwards so removing index i leaves the indices still to be visited
            // unchanged. For example, with groups [2 items, 0 items, 0 items] it removes index 2
            // and then index 1, and keeps index 0.
            for (int i=wr.size()-1;i>=0;i--){
                List<WrongBookBean> list = wr.get(i).getList();
                if (list.isEmpty()){
                    wr.remove(i);
                }
            }
            // When every group is gone, the adapter is cleared and shows the empty view. Edit mode
            // is also left, so the bottom bar is hidden again and the header label goes back to
            // its normal text.
            if (wr.isEmpty()){
                wrongBookAdapter.setNewData(null);
                wrongBookAdapter.setEmptyView(emptyView);
                if (isEditMode){
                    toggleEditMode();
                }
            }
            // Each id goes through deleteWrongBook one at a time. There is no batching, so a
            // failure partway through leaves the ids before it deleted.
            for (Long aLong : wrongBookBeans) {
                deleteWrongBook(aLong);
            }
        });
        loadWrongBooks();
    }

    private void initViews() {
        leftIv = findViewById(R.id.common_left_iv);
        titleTv = findViewById(R.id.common_title_tv);
        rightTv = findViewById(R.id.common_right_tv);

        recyclerView = findViewById(R.id.recycler_view);
        bottomLayout = findViewById(R.id.bottom_layout);
        checkAllLayout = findViewById(R.id.check_all_ll);
        checkAllTv = findViewById(R.id.check_tv);
        deleteTv = findViewById(R.id.delete_tv);

        rightTv.setVisibility(View.VISIBLE);
        titleTv.setText("错题本");
        rightTv.setText("整理");

        leftIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        checkAllLayout.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
    }

    private void loadWrongBooks() {
        // Rebuilt in place rather than replaced, so the adapter keeps pointing at the same list.
        wrongBookResponses.clear();
        List<WrongBookBean> listTemp = null;
        String lastTime = null;
        //先根据日期分好
        List<WrongBookBean> wrongBookBeans = wrongBookDaoUtils.queryWrongBookBeanByDate(practiseId);
        for (WrongBookBean item : wrongBookBeans) {
            // Every reload starts with nothing selected and the selection controls hidden,
            // whatever state the beans were in before.
            item.isCheck = false;
            item.isShow = false;
            // lastTime starts as null, so the first item always opens a new group. For example,
            // times A, A, B give two groups: A with 2 items and B with 1 item. Because a match can
            // only follow a group that was already opened, listTemp is never null when it is used
            // here.
            if (item.getTime().equals(lastTime)) {
                for (WrongBookResponse innerItem : wrongBookResponses) {
                    if (innerItem.getTime().equals(item.getTime())) {
                        listTemp.add(item);
                        innerItem.setList(listTemp);
                    }
                }
            } else {
                listTemp = new ArrayList<>();
                lastTime = item.getTime();
                WrongBookResponse wrongBookResponse = new WrongBookResponse();
                listTemp.add(item);
                wrongBookResponse.setTime(lastTime);
                wrongBookResponse.setList(listTemp);
                wrongBookResponses.add(wrongBookResponse);
            }
        }

        Logger.log("wrongBookResponseList:" + new Gson().toJson(wrongBookResponses));
        // An empty result clears the adapter and switches it to the empty view instead of showing
        // an empty list.
        if (wrongBookResponses.isEmpty()){
            wrongBookAdapter.setNewData(null);
            wrongBookAdapter.setEmptyView(emptyView);
        }else {
            wrongBookAdapter.setNewData(wrongBookResponses);
        }
    }

    /**
     * The bean handed to the DAO carries only the id; no other field is filled in.
     */
    private void deleteWrongBook(long _id) {
        WrongBookBean wrongBookBean = new WrongBookBean();
        wrongBookBean.set_id(_id);
        wrongBookDaoUtils.deleteWrongBookBean(wrongBookBean);
    }

    /**
     * Sets isCheck on every bean in every group to the new all-checked state. It also switches the
     * select-all label between its two texts.
     */
    private void toggleCheckAll() {
        if (isAllChecked){
            //原本全选，则点击后就是全不选
            isAllChecked = false;
            checkAllTv.setText("全选");
            for (WrongBookResponse wr : wrongBookAdapter.getData()){
                for (WrongBookBean wb:wr.getList()){
                    wb.isCheck = false;
                }
            }
        }else {
            isAllChecked = true;
            checkAllTv.setText("全不选");
            for (WrongBookResponse wr : wrongBookAdapter.getData()){
                for (WrongBookBean wb:wr.getList()){
                    wb.isCheck = true;
                }
            }
        }
        wrongBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.common_left_iv:
                finish();
                break;
            case R.id.common_right_tv:
                // Edit mode is refused while there are no groups, and a toast is shown instead.
                if (!wrongBookResponses.isEmpty()) {
                    toggleEditMode();
                }else {
                    showToast("请先练习");
                }
                break;
            case R.id.delete_tv:
                // ClickGuard.check gates the delete so that rapid repeated taps do not each start
                // a delete.
                if (ClickGuard.check()){
                    wrongBookAdapter.deleteChecked();
                }
                break;
            case R.id.check_all_ll:
                toggleCheckAll();
                break;
        }
    }
}
