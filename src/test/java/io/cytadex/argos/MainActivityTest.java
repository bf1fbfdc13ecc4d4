package io.cytadex.argos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (path != null) {
            intent.putExtra("argos_path", path);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(MainActivityTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : null);
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startLoadsTheBaseUrlAndPathUnderTheLaunchScreen() {
        MainActivity activity = start("/caixa-de-entrada/42");
        WebView webView = activity.findViewById(R.id.web_view);

        assertEquals("https://webmail.example/caixa-de-entrada/42", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(activity, R.id.launch_view));
        assertEquals(View.GONE, visibility(activity, R.id.error_view));
        assertEquals("https://webmail.example", shadowOf(start(null).<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void finishedPageHidesTheLaunchScreenAndProgress() {
        MainActivity activity = start(null);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);

        web.getWebViewClient().onPageStarted(webView, web.getLastLoadedUrl(), null);
        web.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, visibility(activity, R.id.page_progress));
        web.getWebChromeClient().onProgressChanged(webView, 100);
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());

        assertEquals(View.GONE, visibility(activity, R.id.launch_view));
        assertEquals(View.GONE, visibility(activity, R.id.page_progress));
    }

    @Test
    public void mainPageErrorShowsErrorViewAndRetryLoadsAgain() {
        MainActivity activity = start(null);
        WebView webView = activity.findViewById(R.id.web_view);

        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(false), null);
        assertEquals(View.GONE, visibility(activity, R.id.error_view));
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), null);
        assertEquals(View.VISIBLE, visibility(activity, R.id.error_view));

        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.error_view));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void newIntentLoadsItsPathInTheSameWebView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView webView = controller.get().findViewById(R.id.web_view);

        controller.newIntent(new Intent().putExtra("argos_path", "/agenda"));

        assertEquals(webView, controller.get().findViewById(R.id.web_view));
        assertEquals("https://webmail.example/agenda", shadowOf(webView).getLastLoadedUrl());
    }
}
