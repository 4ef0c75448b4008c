package com.xh.stpt.base.view;

import android.content.Context;

/**
 * The agreement dialog shown before first use. Like AlertDialog, but back and outside taps can't
 * close it, so the user has to agree or refuse.
 */
public class XieYiDialog extends AlertDialog {

    public XieYiDialog(Context context) {
        super(context);
    }

    @Override
    public AlertDialog builder() {
        super.builder();
        return setCancelable(false);
    }
}
