package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.FileSuccessActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 下载题目: the page's two buttons, each confirmed in the dialog, fetch the chapter's practice PDF.
 */
public class FileSuccessTest extends AppTest {

    private FileSuccessActivity page;

    /** Opens the page from home and confirms the dialog of the button; returns the PDF's file. */
    private File confirm(int button) {
        MainActivity home = startHome();
        tap(home, R.id.upload_subject_tv);
        page = follow(home, FileSuccessActivity.class);
        tap(page, button);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        return new File(App.storage.getRootPath() + "project/301_10.pdf");
    }

    @Test
    public void saveWritesThePdfAndToastsItsPath() throws Exception {
        File pdf = confirm(R.id.save_tv);
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.adFrameLayout)).getChildCount());
        waitFor(() -> ("保存成功,文件地址：" + pdf.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void sendToWechatOpensThePdfThroughTheFileProvider() {
        File pdf = confirm(R.id.send_wx_tv);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(FileProvider.getUriForFile(page, "com.obdeno.suanshu.gradetwo.fileprovider", pdf), open.getData());
    }
}
