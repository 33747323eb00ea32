/*
 * Initializes Realm with the application context and registers an Android log adapter with Logger
 * when the process's Application is created.
 */
package com.calrenex.mobile;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
