/*
 * Opens the download page from the home page and drives its save and send buttons. confirm taps a
 * button, accepts the latest AlertDialog and returns the fixed path where the PDF is expected
 * under App.storage. The tests check the saved file, the view Intent built through FileProvider,
 * and saving after the first ad load has failed.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import app.ads.view.RewardVideoAd;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.FileSuccessActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * 下载题目: the page's two buttons, each confirmed in the dialog, fetch the chapter's practice PDF.
 */
public class FileSuccessTest extends AppTest {

    private FileSuccessActivity page;

    private void open() {
        MainActivity home = startHome();
        tap(home, R.id.upload_subject_tv);
        page = follow(home, FileSuccessActivity.class);
    }

    /** Confirms the dialog of the button on the open page; returns the PDF's file. */
    private File confirm(int button) {
        tap(page, button);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The file name starts with 301, the id of the first chapter that the home page selects at
        // start.
        return new File(App.storage.getRootPath() + "project/301_10.pdf");
    }

    @Test
    public void saveWritesThePdfAndToastsItsPath() throws Exception {
        open();
        File pdf = confirm(R.id.save_tv);
        // The ad frame holds one child once the confirm has gone through.
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.adFrameLayout)).getChildCount());
        waitFor(() -> ("保存成功,文件地址：" + pdf.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        // Reading the file as ISO-8859-1 maps each byte to one char, so the "%PDF" header compares
        // exactly.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void sendToWechatOpensThePdfThroughTheFileProvider() {
        open();
        File pdf = confirm(R.id.send_wx_tv);
        // The download finishes off the main thread, so the open Intent appears only after waitFor
        // has pumped the looper.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The data Uri must come from the app's FileProvider authority, not be a plain file path.
        assertEquals(FileProvider.getUriForFile(page, "com.obdeno.suanshu.gradetwo.fileprovider", pdf), open.getData());
    }

    @Test
    public void afterAFailedAdLoadConfirmingLoadsAgainAndSaves() {
        // noFill is static, so the finally block resets it even if opening fails, and later tests
        // load ads normally.
        RewardVideoAd.noFill = true;
        try {
            open();
        } finally {
            RewardVideoAd.noFill = false;
        }
        File pdf = confirm(R.id.save_tv);
        // Moves the main looper on by a second, so that tasks posted with up to a one-second delay
        // run before the wait for the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ("保存成功,文件地址：" + pdf.getPath()).equals(ShadowToast.getTextOfLatestToast()));
    }
}
