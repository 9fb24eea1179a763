/*
 * Lets the user send a generated practice PDF or save it to storage, but only after a rewarded
 * video ad has played. onCreate registers for EventBus and starts loading the ad. The share and
 * save buttons record which action was chosen in isShareToWechat and show a dialog. A
 * FILESUCCESS_GO_AD event then calls showAdWhenReady, which checks once a second until the ad is
 * cached and then shows it. Closing the ad starts loading the next one and downloads the PDF; a
 * successful download either opens the file or shows a toast with its saved path.
 */
package com.obdeno.suanshu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConfig;
import app.ads.RewardVideoCallback;
import app.ads.slot.AdSlotId;
import base.common.app.ad.util.AdPlaybackUtils;
import app.ads.view.BannerAd;
import app.ads.view.RewardVideoAd;
import base.common.app.download.Downloader;
import base.common.app.download.FileOpenUtils;
import app.util.ClickGuard;
import base.common.app.util.DialogHelper;
import base.common.app.util.FileNameBuilder;
import app.util.Logger;

import com.obdeno.suanshu.App;
import com.obdeno.suanshu.bean.UMPoint;
import com.obdeno.suanshu.bean.eventbus.CmdEvent;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class FileSuccessActivity extends BaseActivity implements RewardVideoCallback {

    private String outlineId;       //大纲ID
    private String questionCount;   //题目数量
    private RewardVideoAd adLoader;
    /**
     * isAdLoaded and isAdLoading together drive the polling in showAdWhenReady. loadAd sets
     * loading, onRewardCached sets loaded, and a failed load clears loading so the next poll tries
     * again.
     */
    private boolean isAdLoaded = false;
    private boolean isAdLoading = false;
    /**
     * Set by whichever button was tapped last. onSuccess reads it to decide between opening the
     * file and showing its saved path.
     */
    private boolean isShareToWechat;
    /**
     * Holds the one-second retry posts from showAdWhenReady; onDestroy clears them so polling
     * stops once the screen is gone.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_success);
        setupBaseView();
        // Registered here and unregistered in onDestroy, so events are only delivered while this
        // activity exists.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            outlineId = getIntent().getStringExtra("outlineId");
            questionCount = getIntent().getStringExtra("questionCount");
        }

        initViews();
        initAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message stops any pending showAdWhenReady retry from running
        // after destroy.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdEvent event) {
        if (event == CmdEvent.FILESUCCESS_GO_AD) {
            showAdWhenReady();
        }
    }

    private void downloadPdf() {
        // The query carries outline_id and count from the launch extras, and the same two values
        // name the saved file as outlineId_questionCount.pdf.
        String url = AppConfig.VersionInfo.serverUrl + "/" + AppConfig.VersionInfo.latestVersion + "/Oral/Outline/practice?appid=YOUR_APP_ID&apptype=oral&deviceid=YOUR_DEVICE_ID&channel=default&time=1588920416&hash=test&outline_id=" +
                        outlineId + "&count=" + questionCount;
        Downloader.download(url, new FileNameBuilder("project").build(outlineId+"_"+questionCount+".pdf"), new Downloader.DownloadListener() {
            @Override
            public void onStart() {
                Logger.log("onStart()");
            }

            @Override
            public void onSuccess(File file) {
                if (isShareToWechat){
                    FileOpenUtils.openFile(FileSuccessActivity.this, file);
                }else {
                    // The path in the toast is built here from the storage root and the same
                    // outlineId_questionCount name, separately from the file object passed in.
                    showToast("保存成功,文件地址："+ App.storage.getRootPath() +"project/" + outlineId + "_" + questionCount + ".pdf");
                }
            }

            @Override
            public void onFail(File file, String failInfo) {
                Logger.log("onFail()"+failInfo);
                showToast("下载失败");
            }

            @Override
            public void onProgress(int progress) {
                Logger.log("progress:"+progress);
            }
        });
    }

    public static void start(String outlineId, String questionCount, Context context) {
        Intent intent = new Intent(context, FileSuccessActivity.class);
        intent.putExtra("outlineId", outlineId);
        intent.putExtra("questionCount", questionCount);
        context.startActivity(intent);
    }

    private void showLoadingDialog() {
        DialogHelper.Companion.create(this).show();
    }

    private void initAd() {
        loadAd();
    }

    private void initViews() {
        ImageView leftImageView = findViewById(R.id.common_left_iv);
        TextView rightTv = findViewById(R.id.common_right_tv);
        FrameLayout adFrameLayout = findViewById(R.id.adFrameLayout);
        TextView wxTv = findViewById(R.id.send_wx_tv);
        TextView saveTv = findViewById(R.id.save_tv);


        rightTv.setText("更多年级");

        leftImageView.setOnClickListener(v -> finish());

        // The view is constructed here only for its own effect on adFrameLayout; no reference to
        // it is kept.
        new BannerAd(this, AdSlotId.BANNER_FILE_SUCCESS_CENTER.getCodeId(), adFrameLayout, 360, 240, 3);
        //添加点击事件
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(v -> {
            if (ClickGuard.check()){
                openActivity(GradeSelectActivity.class);
            }
        });
        wxTv.setOnClickListener(v -> {
            if (ClickGuard.check()){
                MobclickAgent.onEvent(this, UMPoint.click_sendto_wechat.value());
                isShareToWechat = true;
                // The download does not start here. This only records the chosen action and shows
                // the dialog, and the PDF is fetched later in onRewardClosed.
                showLoadingDialog();
            }
        });
        saveTv.setOnClickListener(v -> {
            if (ClickGuard.check()){
                isShareToWechat = false;
                MobclickAgent.onEvent(this, UMPoint.click_sendto_local.value());
                showLoadingDialog();
            }
        });
    }

    /**
     * Resets the flags before creating a new RewardVideoAd, which replaces any earlier one, and
     * then requests the VIDEO_SAVE_FILE slot.
     */
    private void loadAd() {
        isAdLoaded = false;
        isAdLoading = true;
        adLoader = new RewardVideoAd(this);
        adLoader.setCallback(this);
        //广告加载
        String adSlotId = AdSlotId.VIDEO_SAVE_FILE.getCodeId();
        adLoader.loadRewardVideo(adSlotId);
    }

    /**
     * If the ad is cached, it is shown at once. Otherwise a load is started unless one is already
     * running, and the check is posted again after 1000 ms. There is no retry limit, so it keeps
     * trying until a load succeeds or the activity is destroyed.
     */
    private void showAdWhenReady() {
        if (isAdLoaded) {
            adLoader.showRewardVideo();
        } else {
            if (!isAdLoading) {
                //重新加载广告
                loadAd();
            }
            handler.postDelayed(() -> showAdWhenReady(), 1000);
        }
    }

    @Override
    public void onRewardCached() {
        //广告被缓存了，可以播放
        Logger.log("onAdLoaded()");
        isAdLoaded = true;
        isAdLoading = false;
    }

    @Override
    public void onRewardLoadFailed() {
        isAdLoading = false;
    }

    @Override
    public void onRewardShown() {

    }

    @Override
    public void onRewardClosed() {
        //广告关闭
        Logger.log("onAdClosed() 广告关闭");

        // Starts loading the next ad straight away so a later share or save can show one, then
        // fetches the PDF for the action that was chosen.
        loadAd();
        downloadPdf();
    }

    @Override
    public void onVideoComplete() {
        //广告播放完成
        Logger.log("onAdPlayComplete() 广告播放完成");
        AdPlaybackUtils.onAdComplete(this);
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onAdSkip() {

    }
}
