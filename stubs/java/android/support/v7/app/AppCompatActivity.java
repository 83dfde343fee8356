/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7), which no
 * package registry here serves. It is a plain Activity that hands the toolbar to the platform's own
 * action bar support.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
