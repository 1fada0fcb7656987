/*
 * Opens the browser activity on a page, hands it an activity result, and checks the JavaScript
 * that was later evaluated in its web view. The helper walks the fragment's web view tree to find
 * the android.webkit.WebView, because that WebView's shadow records the last evaluated script.
 */
package com.obrenex.slwebview.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The web page's requests that come back as results to its screen: a location asked for once the
 * location settings return is handed to the page (here, with no fix, as the time-out).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    private static WebView systemWebView(View view) {
        // Searches depth-first: a view is tested before its children, the first WebView met is
        // returned, and null comes back when the subtree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theLocationResultIsHandedToThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.KEY_URL, "http://127.0.0.1/page.html");
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Delivers the result straight to the activity: request code 307 and RESULT_OK, with no
        // data.
        page.onActivityResult(307, Activity.RESULT_OK, null);
        // Advances the main looper four seconds so that the page's script has been evaluated
        // before it is read. With no fix arriving, the expected text is the time-out message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String script = shadowOf(systemWebView(page.detailFragment.webView)).getLastEvaluatedJavascript();
        // The script is used as the assert message, so a failure shows what, if anything, was
        // evaluated.
        assertTrue(String.valueOf(script), script != null && script.contains("定位超时"));
    }
}
