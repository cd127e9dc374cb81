/*
 * Calls the main WebView's WebChromeClient for confirm, prompt and alert, answers each dialog by
 * button, cancel or dismiss, and checks what reaches each JsResult. Completed results are recorded
 * in answers through receiver. Cancelled results are checked through the shadow's wasCancelled and
 * add no entry, as the final list shows.
 */
package com.lt.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.lt.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The page's JS dialogs, answered through the page's WebChromeClient. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Records getResult(), plus ":" and the entered text for a prompt, e.g. "true:ann".
     */
    private final JsResult.ResultReceiver receiver = r -> answers.add(r.getResult()
            + (r instanceof JsPromptResult ? ":" + ((JsPromptResult) r).getStringResult() : ""));

    private static AlertDialog latest() {
        // A dialog may be shown from posted work, so the looper is idled before asking for the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(int button) {
        latest().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmAndPromptAnswerThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = (WebView) activity.getMainWebView();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();

        assertTrue(chrome.onJsConfirm(web, "u", "sure?", new JsResult(receiver)));
        press(DialogInterface.BUTTON_POSITIVE);
        JsResult no = new JsResult(receiver);
        chrome.onJsConfirm(web, "u", "sure?", no);
        press(DialogInterface.BUTTON_NEGATIVE);
        JsResult back = new JsResult(receiver);
        chrome.onJsConfirm(web, "u", "sure?", back);
        // Cancelling the dialog, like the negative button, cancels the JsResult instead of
        // confirming it.
        latest().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(no).wasCancelled());
        assertTrue(shadowOf(back).wasCancelled());

        chrome.onJsPrompt(web, "u", "name?", "bob", new JsPromptResult(receiver));
        AlertDialog prompt = latest();
        // The prompt cannot be cancelled; its default text "bob" is replaced by "ann" before OK.
        assertFalse(shadowOf(prompt).isCancelable());
        ((EditText) shadowOf(prompt).getView()).setText("ann");
        press(DialogInterface.BUTTON_POSITIVE);

        chrome.onJsAlert(web, "u", "hello", new JsResult(receiver));
        // Dismissing an alert confirms it, which gives the last "true".
        latest().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("true", "true:ann", "true"), answers);
    }
}
