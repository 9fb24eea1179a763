/*
 * Checks the app's network layer against StubServer. It covers the query parameters and the MD5
 * hash that each request carries, and the use of stored answers when offline. It also covers the
 * failure when offline with nothing stored, and two calls in flight through one ApiInterceptor
 * being stored under their own URLs. Going offline means clearing the shadow ConnectivityManager's
 * active network.
 */
package com.obdeno.suanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import app.config.AppPrefs;
import app.network.ApiInterceptor;
import app.network.cache.CacheStore;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        // The last request is the chapter list that startHome waited for.
        Uri sent = Uri.parse(requests.get(requests.size() - 1));
        assertEquals("/v1.2.3/Oral/Outline/list", sent.getPath());
        assertEquals("3", sent.getQueryParameter("grade"));
        assertEquals("1", sent.getQueryParameter("appid"));
        assertEquals("oradgrade2", sent.getQueryParameter("apptype"));
        assertEquals(AppPrefs.INSTANCE.getDeviceId(), sent.getQueryParameter("deviceid"));
        assertEquals("default", sent.getQueryParameter("channel"));
        // The hash input joins, in order, a fixed prefix, the version, the path without its
        // leading slash, appid, device id, channel and the sent time. The test rebuilds it from
        // the sent time, so the hash must match to the character.
        String signed = "suanshu" + "v1.2.3" + "Oral/Outline/list" + "1" + AppPrefs.INSTANCE.getDeviceId() + "default"
                + sent.getQueryParameter("time");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // %032x left-pads the unsigned hex with zeros to 32 characters, so a digest with leading
        // zero bytes still compares equal.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sent.getQueryParameter("hash"));
    }

    @Test
    public void offlineTheStoredAnswerIsUsedWithoutCallingTheServer() {
        startHome();
        // The first startHome fills the store. After going offline, the second start must answer
        // from the store without a new request.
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
        // With no stored answer, the call fails as "HTTP 404 cache", shown as a toast, and the
        // title stays empty.
        assertEquals("HTTP 404 cache", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(home, R.id.practice_title_tv));
    }

    /** A call to grade 1 waits inside the shared interceptor until one to grade 5 has finished. */
    @Test
    public void concurrentCallsAreStoredEachUnderItsOwnUrl() throws Exception {
        CountDownLatch firstWaiting = new CountDownLatch(1);
        Semaphore secondDone = new Semaphore(0);
        // ApiInterceptor is added first, so the blocking interceptor runs inside it while the
        // grade 1 call is still in progress.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor()).addInterceptor(chain -> {
            if ("1".equals(chain.request().url().queryParameter("grade"))) {
                firstWaiting.countDown();
                // The grade 1 call parks here until the main thread releases the semaphore after
                // the grade 5 call has finished.
                secondDone.acquireUninterruptibly();
            }
            return chain.proceed(chain.request());
        }).build();
        String first = server.url() + "/v1.2.3/Oral/Outline/list?grade=1";
        String second = server.url() + "/v1.2.3/Oral/Outline/list?grade=5";
        Thread slow = new Thread(() -> {
            try {
                client.newCall(new Request.Builder().url(first).build()).execute().close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        slow.start();
        // Waits until the slow call is inside the interceptor before sending the second call.
        firstWaiting.await();
        client.newCall(new Request.Builder().url(second).build()).execute().close();
        secondDone.release();
        slow.join();

        CacheStore cache = new CacheStore(RuntimeEnvironment.getApplication());
        // The chapter ids 101 and 501 in the bodies show that neither response was stored under
        // the other call's URL.
        assertTrue(cache.load(first).getContent().contains("\"101\""));
        assertTrue(cache.load(second).getContent().contains("\"501\""));
    }
}
