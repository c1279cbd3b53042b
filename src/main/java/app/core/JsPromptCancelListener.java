package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels a WebView JavaScript prompt's result when its dialog is cancelled, so the page's prompt
 * call is answered as cancelled.
 */
public final class JsPromptCancelListener implements DialogInterface.OnCancelListener {
    public final JsPromptResult result;

    public JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
