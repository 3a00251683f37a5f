/*
 * Stand-in for the JPush SDK's JCommonService (cn.jpush.android, push service, not served): the
 * service the SDK keeps its connection in. With no push server it does nothing and allows no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
