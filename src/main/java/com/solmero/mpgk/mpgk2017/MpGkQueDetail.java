/*
 * Shows one question and its four options from the intent's extras, and fills the answer view only
 * when ans is tapped. Every value comes from the intent, so a screen rebuilt from its intent alone
 * shows the same question and answer.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the question MpGkQueTwo passed on; the answer comes from the intent on request.
 */
public class MpGkQueDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpgkquedetail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.question)).setText(intent.getStringExtra("q_text"));
        ((TextView) findViewById(R.id.option1)).setText(intent.getStringExtra("q_option1"));
        ((TextView) findViewById(R.id.option2)).setText(intent.getStringExtra("q_option2"));
        ((TextView) findViewById(R.id.option3)).setText(intent.getStringExtra("q_option3"));
        ((TextView) findViewById(R.id.option4)).setText(intent.getStringExtra("q_option4"));
    }

    /**
     * Reads the answer from the intent at tap time, so no field has to hold it between creation
     * and the tap.
     */
    public void ans(View view) {
        ((TextView) findViewById(R.id.showansaff)).setText(getIntent().getStringExtra("qans"));
    }
}
