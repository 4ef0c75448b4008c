/*
 * A started service that owns at most one MyFloatView at a time. Each start command shows the view
 * and creates it on first use. Destroying the service dismisses the view and drops the reference.
 */
package com.xh.stpt.base.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.xh.stpt.base.view.MyFloatView;

public class FlowViewService extends Service {

    private MyFloatView myFloatView;

    public FlowViewService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so they must start the service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (myFloatView != null) {
            myFloatView.dismiss();
            myFloatView = null;
        }
        // The view is released before super.onDestroy runs.
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        show();
        return super.onStartCommand(intent, flags, startId);
    }

    public void show() {
        if (myFloatView == null) {
            myFloatView = new MyFloatView(this, true);
        }
        myFloatView.show();
    }

    /**
     * Call this only after show, since myFloatView is created only there.
     */
    public void disshow() {
        myFloatView.dismiss();
    }
}
