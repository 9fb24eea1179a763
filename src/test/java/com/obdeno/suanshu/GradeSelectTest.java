/*
 * Opens the more-grades page from the home page's grade_layout and waits for the server's four
 * apps. One test checks each app's name, download URL and row text, and that confirming with
 * nothing checked shows a toast. The other checks two rows in turn, confirms twice, and follows
 * the checked APK from download to the install Intent.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.suanshu.bean.response.GradeResponse;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.GradeSelectActivity;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import base.common.app.ui.adapter.GradeListAdapter;

/**
 * 更多年级: the other apps from the server, one of them checked, downloaded and handed to the installer.
 */
public class GradeSelectTest extends AppTest {

    /**
     * NAMES and APPS line up by index with the server's list: row i shows NAMES[i] and downloads
     * APPS[i].apk.
     */
    private static final String[] NAMES = {"小学生题目大全", "口算小助手（一二三年级）", "一年级口算小助手", "三年级口算小助手"};
    private static final String[] APPS = {"Oral", "Oralall", "Oralgrade1", "Oralgrade3"};

    private GradeSelectActivity page;
    private RecyclerView list;

    private void open() {
        MainActivity home = startHome();
        tap(home, R.id.grade_layout);
        page = follow(home, GradeSelectActivity.class);
        list = page.findViewById(R.id.grade_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void listsFourAppsOfTheServerAndWantsOneChecked() {
        open();
        List<GradeResponse.ListBean> data = ((GradeListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < 4; i++) {
            assertEquals(NAMES[i], data.get(i).getName());
            // The URLs are built on the running server's address, for example server.url() +
            // "/apk/Oral.apk" for row 0.
            assertEquals(server.url() + "/apk/" + APPS[i] + ".apk", data.get(i).getApkUrl());
            assertEquals(NAMES[i], ((TextView) row(list, i).findViewById(R.id.grade_name_tv)).getText().toString());
        }
        tap(page, R.id.sure_tv);
        assertEquals("请选择一个年级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkedAppIsDownloadedAndInstalled() throws Exception {
        open();
        // Checking row 3 and then row 1 leaves only row 1 selected, as the loop below proves.
        tap(row(list, 3));
        tap(row(list, 1));
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1, row(list, i).findViewById(R.id.grade_check_iv).isSelected());
        }
        View sure = page.findViewById(R.id.sure_tv);
        // performClick skips tap's clock step and looper idle, so it only starts the download; tap
        // then presses again while the download is still running.
        sure.performClick();
        tap(sure); // before the main looper hears of the download's end
        assertEquals("下载中...", ShadowToast.getTextOfLatestToast());

        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent install = shadowOf(page).getNextStartedActivity();
        // Oralall.apk belongs to APPS[1], the checked row. Its bytes start with "PK", the zip
        // header that an APK carries.
        File apk = new File(App.storage.getRootPath() + "apk/Oralall.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.ISO_8859_1).startsWith("PK"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(page, "com.obdeno.suanshu.gradetwo.fileprovider", apk), install.getData());
        ProgressBar progress = page.findViewById(R.id.progressBar);
        // After the download the progress stands at 100 and the bar is no longer visible.
        assertEquals(100, progress.getProgress());
        assertNotEquals(View.VISIBLE, progress.getVisibility());
        // Only one install Intent was started, even though sure was pressed twice.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
