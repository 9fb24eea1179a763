package com.obdeno.suanshu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import base.common.app.download.Downloader;
import app.network.ApiSubscriber;
import app.network.HttpRequest;
import base.common.app.ui.adapter.GradeListAdapter;
import base.common.app.util.FileNameBuilder;
import app.util.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.obdeno.suanshu.App;
import com.obdeno.suanshu.bean.response.DownLoadApkResponse;
import com.obdeno.suanshu.bean.response.GradeResponse;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.network.Response;
import com.obdeno.suanshu.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GradeSelectActivity extends BaseActivity implements View.OnClickListener {
    private GradeListAdapter gradeAdapter;
    private final ArrayList<GradeResponse.ListBean> gradeList = new ArrayList<>();
    private RecyclerView gradeRecyclerView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grade_select);
        setupBaseView();
        initViews();
        initProgressAndLoad();
    }

    private final void loadGradeList() {
        HttpRequest.request(App.apiService().getDownloadApk(), new ApiSubscriber<DownLoadApkResponse>(this, true, true) {
            public void onNext(Response<DownLoadApkResponse> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                super.onNext(t);
                if (t.Status != 200) {
                    return;
                }
                Logger.log("t:" + (new Gson()).toJson(t));
                DownLoadApkResponse result = (DownLoadApkResponse)t.Result;
                Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
                DownLoadApkResponse.DataBean response = result.getData();

                for(int i = 0; i <= 3; ++i) {
                    GradeResponse.ListBean listBean = new GradeResponse.ListBean();
                    if (i == 0) {
                        listBean.setName("小学生题目大全");
                        Intrinsics.checkExpressionValueIsNotNull(response, "response");
                        DownLoadApkResponse.DataBean.OralBean oral = response.getOral();
                        Intrinsics.checkExpressionValueIsNotNull(oral, "response.oral");
                        listBean.setApkUrl(oral.getDownUrl());
                    } else if (i == 1) {
                        listBean.setName("口算小助手（一二三年级）");
                        Intrinsics.checkExpressionValueIsNotNull(response, "response");
                        DownLoadApkResponse.DataBean.OralallBean oralall = response.getOralall();
                        Intrinsics.checkExpressionValueIsNotNull(oralall, "response.oralall");
                        listBean.setApkUrl(oralall.getDownUrl());
                    } else {
                        if (i != 2) {
                            listBean.setName("三年级口算小助手");
                            Intrinsics.checkExpressionValueIsNotNull(response, "response");
                            DownLoadApkResponse.DataBean.Oralgrade3Bean oralgrade3 = response.getOralgrade3();
                            Intrinsics.checkExpressionValueIsNotNull(oralgrade3, "response.oralgrade3");
                            listBean.setApkUrl(oralgrade3.getDownUrl());
                        } else if (Intrinsics.areEqual("gradeone", (Object)"gradetwo")) {
                            listBean.setName("二年级口算小助手");
                            Intrinsics.checkExpressionValueIsNotNull(response, "response");
                            DownLoadApkResponse.DataBean.Oralgrade2Bean oralgrade2 = response.getOralgrade2();
                            Intrinsics.checkExpressionValueIsNotNull(oralgrade2, "response.oralgrade2");
                            listBean.setApkUrl(oralgrade2.getDownUrl());
                        } else {
                            listBean.setName("一年级口算小助手");
                            Intrinsics.checkExpressionValueIsNotNull(response, "response");
                            DownLoadApkResponse.DataBean.Oralgrade1Bean oralgrade1 = response.getOralgrade1();
                            Intrinsics.checkExpressionValueIsNotNull(oralgrade1, "response.oralgrade1");
                            listBean.setApkUrl(oralgrade1.getDownUrl());
                        }
                    }

                    gradeList.add(listBean);
                }

                GradeListAdapter gradeListAdapter = gradeAdapter;
                if (gradeListAdapter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }else {
                    gradeListAdapter.setNewData(gradeList);
                }
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, 0L);
    }

    private final void initProgressAndLoad() {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(R.id.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setMax(100);
        this.loadGradeList();
    }

    private final void initViews() {
        ImageView leftImageView = this.findViewById(R.id.common_left_iv);
        TextView mCommonTitleTv = this.findViewById(R.id.common_title_tv);
        this.gradeRecyclerView = (RecyclerView)this.findViewById(R.id.grade_recycler_view);
        TextView sureTextView = this.findViewById(R.id.sure_tv);
        leftImageView.setOnClickListener(this);
        sureTextView.setOnClickListener(this);
        Intrinsics.checkExpressionValueIsNotNull(mCommonTitleTv, "mCommonTitleTv");
        mCommonTitleTv.setText("更多年级选择");
        this.initRecyclerView();
    }

    private final void initRecyclerView() {
        RecyclerView recyclerView = this.gradeRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager((Context)this));
        this.gradeAdapter = new GradeListAdapter(this.gradeList);
        recyclerView = this.gradeRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        recyclerView.setAdapter(this.gradeAdapter);
        GradeListAdapter gradeListAdapter = this.gradeAdapter;
        if (gradeListAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        gradeListAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener)(new BaseQuickAdapter.OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
                GradeResponse.ListBean listBean = (GradeResponse.ListBean)baseQuickAdapter.getItem(position);
                Iterator iterator = gradeList.iterator();

                while(iterator.hasNext()) {
                    GradeResponse.ListBean item = (GradeResponse.ListBean)iterator.next();
                    if (item.isCheck) {
                        item.isCheck = false;
                    }
                }

                if (listBean == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                listBean.isCheck ^= true;
                baseQuickAdapter.notifyDataSetChanged();
            }
        }));
    }

    private final void downloadApk(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        String fileName = FileNameBuilder.getNameFromUrl(url);
        stringBuilder.append(fileName);
        stringBuilder.append(".apk");
        Downloader.download(url, new FileNameBuilder("apk").build(stringBuilder.toString()), new Downloader.DownloadListener() {
            public void onStart() {
                showToast("下载中");
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onSuccess(File file) {
                Intrinsics.checkParameterIsNotNull(file, "file");
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setVisibility(View.INVISIBLE);
                installApkByVersion(GradeSelectActivity.this.getContext(), file);
            }

            public void onFail(File file, String failInfo) {
                Intrinsics.checkParameterIsNotNull(file, "file");
                Intrinsics.checkParameterIsNotNull(failInfo, "failInfo");
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setVisibility(View.INVISIBLE);
                Logger.log("onFail()" + failInfo);
            }

            public void onProgress(int progress) {
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setProgress(progress);

            }
        });
    }

    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch(v.getId()) {
            case R.id.common_left_iv:
                this.finish();
                break;
            case R.id.sure_tv:
                ProgressBar progressBar = (ProgressBar)this.findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                if (progressBar.getVisibility() == View.VISIBLE) {
                    showToast("下载中...");
                } else {
                    GradeListAdapter gradeListAdapter = this.gradeAdapter;
                    if (gradeListAdapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    boolean isCheck = false;
                    String apkUrl = null;
                    Iterator iterator = gradeListAdapter.getData().iterator();
                    while(iterator.hasNext()) {
                        GradeResponse.ListBean listBean = (GradeResponse.ListBean)iterator.next();
                        if (listBean.isCheck) {
                            isCheck = true;
                            Intrinsics.checkExpressionValueIsNotNull(listBean, "listBean");
                            listBean.getName();
                            listBean.getId();
                            apkUrl = listBean.getApkUrl();
                        }
                    }

                    if (!isCheck) {
                        showToast("请选择一个年级");
                    } else {
                        if (apkUrl != null) {
                            downloadApk(apkUrl);
                        }
                    }
                }
        }
    }

    private final void installApkWithFileProvider(Context context, File apkFile) {
        StringBuilder stringBuilder = new StringBuilder();
        String packageName = App.Companion.getInstance().getPackageName();
        Uri uri = FileProvider.getUriForFile(context, stringBuilder.append(packageName).append(".fileprovider").toString(), apkFile);
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(1);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PackageManager packageManager = context.getPackageManager();
        List resInfoList = packageManager.queryIntentActivities(intent, 65536);
        Iterator iterator = resInfoList.iterator();

        while(iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
            String packageName1 = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName1, uri, 3);
        }

        context.startActivity(intent);
    }

    private final void installApkByVersion(Context context, File apkFile) {
        if (Build.VERSION.SDK_INT >= 24) {
            installApkWithFileProvider(context, apkFile);
        } else {
            Intent intent = new Intent();
            intent.addFlags(268435456);
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    private HashMap viewCache;

    public View findCachedView(int i) {
        if (viewCache == null){
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null){
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
