/*
 * Offers a list of related app downloads and installs the one the user picks. onCreate binds the
 * views and adapter, then requests the download info and turns it into four fixed entries, one of
 * which depends on the build flavor. Tapping an entry makes it the single selected one. The
 * confirm button downloads that entry's APK, shows progress on a shared progress bar and hands the
 * file to the system installer. The progress bar's visibility also serves as the "download in
 * progress" flag that blocks a second download.
 */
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

import com.obdeno.suanshu.App;
import com.obdeno.suanshu.bean.response.DownLoadApkResponse;
import com.obdeno.suanshu.bean.response.GradeResponse;
import com.obdeno.suanshu.gradetwo.BuildConfig;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.network.Response;
import com.obdeno.suanshu.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GradeSelectActivity extends BaseActivity implements View.OnClickListener {
    private GradeListAdapter gradeAdapter;
    /**
     * Passed to the adapter at creation and again through setNewData, so the adapter and the click
     * handler work on the same bean objects.
     */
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
        // Nothing is added unless Status is 200. On success exactly four entries are appended to
        // gradeList, and the adapter is then refreshed with it.
        HttpRequest.request(App.apiService().getDownloadApk(), new ApiSubscriber<DownLoadApkResponse>(this, true, true) {
            public void onNext(Response<DownLoadApkResponse> t) {
                super.onNext(t);
                if (t.Status != 200) {
                    return;
                }
                Logger.log("t:" + new Gson().toJson(t));
                DownLoadApkResponse.DataBean response = t.Result.getData();

                // Indexes 0 and 1 are fixed entries and index 3 is always grade three. Index 2
                // depends on the flavor: the "gradeone" build lists grade two, and any other build
                // lists grade one.
                for(int i = 0; i <= 3; ++i) {
                    GradeResponse.ListBean listBean = new GradeResponse.ListBean();
                    if (i == 0) {
                        listBean.setName("小学生题目大全");
                        listBean.setApkUrl(response.getOral().getDownUrl());
                    } else if (i == 1) {
                        listBean.setName("口算小助手（一二三年级）");
                        listBean.setApkUrl(response.getOralall().getDownUrl());
                    } else {
                        if (i != 2) {
                            listBean.setName("三年级口算小助手");
                            listBean.setApkUrl(response.getOralgrade3().getDownUrl());
                        } else if ("gradeone".equals(BuildConfig.FLAVOR)) {
                            listBean.setName("二年级口算小助手");
                            listBean.setApkUrl(response.getOralgrade2().getDownUrl());
                        } else {
                            listBean.setName("一年级口算小助手");
                            listBean.setApkUrl(response.getOralgrade1().getDownUrl());
                        }
                    }

                    gradeList.add(listBean);
                }

                gradeAdapter.setNewData(gradeList);
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, 0L);
    }

    private final void initProgressAndLoad() {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(R.id.progressBar);
        // Download progress values are drawn against a maximum of 100.
        progressBar.setMax(100);
        this.loadGradeList();
    }

    private final void initViews() {
        ImageView leftImageView = this.findViewById(R.id.common_left_iv);
        TextView mCommonTitleTv = this.findViewById(R.id.common_title_tv);
        this.gradeRecyclerView = this.findViewById(R.id.grade_recycler_view);
        TextView sureTextView = this.findViewById(R.id.sure_tv);
        leftImageView.setOnClickListener(this);
        sureTextView.setOnClickListener(this);
        mCommonTitleTv.setText("更多年级选择");
        this.initRecyclerView();
    }

    private final void initRecyclerView() {
        this.gradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.gradeAdapter = new GradeListAdapter(this.gradeList);
        this.gradeRecyclerView.setAdapter(this.gradeAdapter);
        this.gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
                GradeResponse.ListBean listBean = (GradeResponse.ListBean)baseQuickAdapter.getItem(position);
                // Every entry is cleared first, so at most one stays checked. Because the tapped
                // item is cleared too, the flip that follows always leaves it checked, and tapping
                // an already-selected row keeps it selected.
                for (GradeResponse.ListBean item : gradeList) {
                    if (item.isCheck) {
                        item.isCheck = false;
                    }
                }

                listBean.isCheck = !listBean.isCheck;
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    private final void downloadApk(String url) {
        // The saved name comes from the URL with ".apk" appended, under the "apk" folder from
        // FileNameBuilder.
        String fileName = FileNameBuilder.getNameFromUrl(url);
        Downloader.download(url, new FileNameBuilder("apk").build(fileName + ".apk"), new Downloader.DownloadListener() {
            public void onStart() {
                showToast("下载中");
                // All four callbacks find the progress bar through findCachedView. Showing it in
                // onStart also tells onClick that a download is running.
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onSuccess(File file) {
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(View.INVISIBLE);
                installApkByVersion(GradeSelectActivity.this.getContext(), file);
            }

            public void onFail(File file, String failInfo) {
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                // The bar is hidden on failure so the confirm button accepts a new download, but
                // the user gets no message; the failure is only logged.
                progressBar.setVisibility(View.INVISIBLE);
                Logger.log("onFail()" + failInfo);
            }

            public void onProgress(int progress) {
                ProgressBar progressBar = (ProgressBar)GradeSelectActivity.this.findCachedView(R.id.progressBar);
                progressBar.setProgress(progress);

            }
        });
    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.common_left_iv:
                this.finish();
                break;
            case R.id.sure_tv:
                ProgressBar progressBar = (ProgressBar)this.findCachedView(R.id.progressBar);
                // A visible progress bar means a download is already running, so a second tap is
                // turned away.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    showToast("下载中...");
                } else {
                    boolean isCheck = false;
                    String apkUrl = null;
                    // The whole list is scanned and the last checked entry wins; the single-select
                    // click handler keeps this to at most one.
                    for (GradeResponse.ListBean listBean : this.gradeAdapter.getData()) {
                        if (listBean.isCheck) {
                            isCheck = true;
                            apkUrl = listBean.getApkUrl();
                        }
                    }

                    if (!isCheck) {
                        showToast("请选择一个年级");
                    } else {
                        // An entry that is checked but has no URL starts nothing and shows no
                        // message.
                        if (apkUrl != null) {
                            downloadApk(apkUrl);
                        }
                    }
                }
        }
    }

    /**
     * Wraps the APK in a content URI from FileProvider with the authority package +
     * ".fileprovider", which has to match a provider declared with that authority or getUriForFile
     * throws. Every activity that can handle the install intent is then granted read and write
     * access to that URI before the intent starts.
     */
    private final void installApkWithFileProvider(Context context, File apkFile) {
        String packageName = App.Companion.getInstance().getPackageName();
        Uri uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", apkFile);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        context.startActivity(intent);
    }

    private final void installApkByVersion(Context context, File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installApkWithFileProvider(context, apkFile);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * Created lazily in findCachedView and maps a view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Looks an id up once and reuses the result. A null lookup is stored as null, so it is
     * searched again on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null){
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null){
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
