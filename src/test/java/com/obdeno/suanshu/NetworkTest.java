package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import app.config.AppPrefs;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

public class NetworkTest extends AppTest {

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void requestsCarryAppParametersAndHash() throws Exception {
        startHome();
        List<String> requests = server.requests();
        Uri sent = Uri.parse(requests.get(requests.size() - 1));
        assertEquals("/v1.2.3/Oral/Outline/list", sent.getPath());
        assertEquals("3", sent.getQueryParameter("grade"));
        assertEquals("1", sent.getQueryParameter("appid"));
        assertEquals("oradgrade2", sent.getQueryParameter("apptype"));
        assertEquals(AppPrefs.INSTANCE.getDeviceId(), sent.getQueryParameter("deviceid"));
        assertEquals("default", sent.getQueryParameter("channel"));
        String signed = "suanshu" + "v1.2.3" + "Oral/Outline/list" + "1" + AppPrefs.INSTANCE.getDeviceId() + "default"
                + sent.getQueryParameter("time");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sent.getQueryParameter("hash"));
    }

    @Test
    public void offlineTheStoredAnswerIsUsedWithoutCallingTheServer() {
        startHome();
        int before = server.requests().size();
        goOffline();
        MainActivity home = startHome();
        assertEquals("100以内的加法", text(home, R.id.practice_title_tv));
        assertEquals(before, server.requests().size());
    }

    @Test
    public void offlineWithNothingStoredTheCallFails() {
        goOffline();
        MainActivity home = launch(MainActivity.class, null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("HTTP 404 cache", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(home, R.id.practice_title_tv));
    }
}
