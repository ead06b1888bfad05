/*
 * Builds an indeterminate ProgressDialog with a message and cancel behavior, without showing it;
 * the caller must call show.
 */
package app.editor.imageutil;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogFactory {
    public static ProgressDialog createProgressDialog(Context context, String text, int style, boolean cancelable) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(text);
        pd.setIndeterminate(true);
        if (style == ProgressDialog.STYLE_HORIZONTAL) {
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Null formats remove the count and percent labels, which carry no meaning while
            // progress is indeterminate.
            pd.setProgressNumberFormat(null);
            pd.setProgressPercentFormat(null);
        } else if (style == ProgressDialog.STYLE_SPINNER) {
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        pd.setCancelable(cancelable);
        return pd;
    }
}
