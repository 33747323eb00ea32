/*
 * Abstract activity base that requires subclasses to name their layout resource and offers a short
 * toast helper.
 */
package com.calrenex.mobile.ui;

import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @LayoutRes
    public abstract int getLayoutRes();

    public void makeToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
