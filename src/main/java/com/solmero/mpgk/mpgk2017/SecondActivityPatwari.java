/*
 * Runs a timed multiple-choice quiz for the test named in MainActivity.testName. start launches
 * QuizDownload, which fetches that test's questions from a web service and stores each one through
 * DBHelper. It then shows row 1 of the "sample" table in the SQLiteDB database and starts a
 * 30-minute QuizTimer. next and previous step by the rowid held in the rid TextView and reload
 * that row into the question, option, answer and solution views; next first scores the current
 * pick through result and attend. The pick lives in selectedOption, which onRadioButtonClicked
 * sets and each move resets. Confirming submitquiz or letting the timer run out opens Result.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondActivityPatwari extends Activity {
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_OPTION1 = "option1";
    public static final String KEY_OPTION2 = "option2";
    public static final String KEY_OPTION3 = "option3";
    public static final String KEY_OPTION4 = "option4";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_SOLUTION = "solution";
    /**
     * SQLite's implicit row id; attend uses it in its where clause to pick the row to rewrite.
     */
    String COLUMN = "rowid";
    RadioGroup group;
    Button button, sol;
    DBHelper dbHelper;
    TextView textViewTime;
    TextView rid;
    AdView adView;
    TextView question, answer;
    RadioButton radioButton, radioButton1, radioButton2, radioButton3;
    ProgressDialog progressDialog;
    /** The running quiz timer, cancelled on submit, on a new start and when the screen goes. */
    QuizTimer timer;
    private InterstitialAd interstitial;
    /**
     * "0" means nothing picked, and "1" to "4" stand for radio0 to radio3. result compares it to
     * the answer text, so a pick scores right only when that text is the same digit.
     */
    String selectedOption = "0";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // When the interstitial closes, displayInterstitial shows it again only if an ad is loaded
        // at that moment.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        group = (RadioGroup) findViewById(R.id.radioGroup1);
        button = (Button) findViewById(R.id.button11);
        sol = (Button) findViewById(R.id.sol);
        rid = (TextView)findViewById(R.id.rid);
        question = (TextView) findViewById(R.id.textView1);
        answer = (TextView) findViewById(R.id.textView2);
        radioButton = (RadioButton) findViewById(R.id.radio0);
        radioButton1 = (RadioButton) findViewById(R.id.radio1);
        radioButton2 = (RadioButton) findViewById(R.id.radio2);
        radioButton3 = (RadioButton) findViewById(R.id.radio3);
        // The helper is made here so that start and onDestroy can close it. An IOException from
        // these calls is only printed, and the activity stays open.
        dbHelper = new DBHelper(SecondActivityPatwari.this);
        try {
            dbHelper.createDataBase();
            dbHelper.deleteAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the old helper and opens a new one before clearing, then downloads. The label reads
     * 00:30:00 at once, but the countdown only begins in onPostExecute after a successful
     * download.
     */
    public void start(View v) {
        Button btn1 = (Button)this.findViewById(R.id.button5);
        btn1.setEnabled(true);
        dbHelper.close();
        dbHelper = new DBHelper(SecondActivityPatwari.this);
        try {
            dbHelper.createDataBase();
            dbHelper.deleteAll();
            // execute returns at once, so the label below is set while the download is still
            // running.
            new QuizDownload().execute();
            textViewTime = (TextView) findViewById(R.id.textViewTime);
            textViewTime.setText("00:30:00");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        SecondActivityPatwari.this.finish();
    }

    /**
     * Blinks button5, then asks for confirmation. The dialog can't be cancelled, so only Submit or
     * Continue closes it.
     */
    public void submitquiz(View view){

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_anim);
        Button btn = (Button) findViewById(R.id.button5);
        btn.startAnimation(anim);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Submit MPPSC Quiz")
                .setCancelable(false)
                .setPositiveButton("Submit",
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // Result opens on top without finishing this activity, so going
                                // back from Result returns to this quiz.
                                Intent intent = new Intent(SecondActivityPatwari.this, Result.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_top_in2, R.anim.push_top_out2);
                            }
                        })
                .setNegativeButton("Continue",
                        new DialogInterface.OnClickListener()
                        {
                            // Continue only closes the dialog; the quiz and its timer go on.
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }




    /**
     * Scores the shown question, clears the pick and loads rowid + 1. For example, rid "5" queries
     * rowid 6. If no such row exists, the views keep question 5 and only the selection is cleared.
     * rid must hold a number, which onPostExecute sets; otherwise parseInt throws
     * NumberFormatException.
     */
    public void next(View v) {
        // Must run before selectedOption is reset and the views change, since it reads both for
        // the current question. When nothing is picked it only shows a toast, and the move still
        // happens.
        result();
        String currentRowid;
        selectedOption = "0";
        group.clearCheck();
        SQLiteDatabase myDatabase = openOrCreateDatabase("SQLiteDB", MODE_PRIVATE, null);
        currentRowid = rid.getText().toString();
        String nextRowid = String.valueOf(Integer.parseInt(currentRowid) + 1);
        // The code reads column 0 (rowid), 3 (question), 4–7 (options), 8 (answer) and 9
        // (solution). id and name are selected but never read.
        Cursor c = myDatabase.query("sample", new String[]{"rowid", KEY_ID, KEY_NAME, KEY_QUESTION, KEY_OPTION1, KEY_OPTION2, KEY_OPTION3, KEY_OPTION4, KEY_ANSWER, KEY_SOLUTION},
                "rowid=?", new String[]{nextRowid}, null, null, null, null);
        // rowid is unique, so this body runs once or not at all.
        while (c.moveToNext()) {
            String rowid = c.getString(0);
            String question = c.getString(3);
            String option1 = c.getString(4);
            String option2 = c.getString(5);
            String option3 = c.getString(6);
            String option4 = c.getString(7);
            String answer = c.getString(8);
            String solution = c.getString(9);


            TextView textViewQuestion = (TextView) findViewById(R.id.textView1);
            TextView textViewRowid = (TextView) findViewById(R.id.rid);
            TextView textViewAnswer = (TextView) findViewById(R.id.textView2);
            // The solution view is a Button, which is a subclass of TextView, so it can be held as
            // one.
            TextView textViewSol = (Button) findViewById(R.id.sol);

            RadioButton radio0Option1 = (RadioButton) findViewById(R.id.radio0);
            RadioButton radio1Option2 = (RadioButton) findViewById(R.id.radio1);
            RadioButton radio2Option3 = (RadioButton) findViewById(R.id.radio2);
            RadioButton radio3Option4 = (RadioButton) findViewById(R.id.radio3);

            textViewQuestion.setText(question);
            textViewRowid.setText(rowid);
            textViewAnswer.setText(answer);
            textViewSol.setText(solution);

            radio0Option1.setText(option1);
            radio1Option2.setText(option2);
            radio2Option3.setText(option3);
            radio3Option4.setText(option4);
        }
        c.close();
        myDatabase.close();
    }

    /**
     * Loads rowid − 1 without scoring, so any pick on the current question is dropped. From rid
     * "1" it queries rowid 0, finds no row, and leaves the screen as it was.
     */
    public void previous(View v) {
        String currentRowid;
        selectedOption = "0";
        group.clearCheck();
        SQLiteDatabase myDatabase = openOrCreateDatabase("SQLiteDB", MODE_PRIVATE, null);
        currentRowid = rid.getText().toString();
        String previousRowid = String.valueOf(Integer.parseInt(currentRowid) - 1);
        Cursor c = myDatabase.query("sample", new String[]{"rowid", KEY_ID, KEY_NAME, KEY_QUESTION, KEY_OPTION1, KEY_OPTION2, KEY_OPTION3, KEY_OPTION4, KEY_ANSWER, KEY_SOLUTION},
                "rowid=?", new String[]{previousRowid}, null, null, null, null);
        while (c.moveToNext()) {
            String rowid = c.getString(0);
            String question = c.getString(3);
            String option1 = c.getString(4);
            String option2 = c.getString(5);
            String option3 = c.getString(6);
            String option4 = c.getString(7);
            String answer = c.getString(8);
            String solution = c.getString(9);

            TextView textViewQuestion = (TextView) findViewById(R.id.textView1);
            TextView textViewRowid = (TextView) findViewById(R.id.rid);
            TextView textViewAnswer = (TextView) findViewById(R.id.textView2);
            TextView textViewSol = (Button) findViewById(R.id.sol);

            RadioButton radio0Option1 = (RadioButton) findViewById(R.id.radio0);
            RadioButton radio1Option2 = (RadioButton) findViewById(R.id.radio1);
            RadioButton radio2Option3 = (RadioButton) findViewById(R.id.radio2);
            RadioButton radio3Option4 = (RadioButton) findViewById(R.id.radio3);


            textViewSol.setText(solution);
            textViewQuestion.setText(question);
            textViewRowid.setText(rowid);
            textViewAnswer.setText(answer);
            radio0Option1.setText(option1);
            radio1Option2.setText(option2);
            radio2Option3.setText(option3);
            radio3Option4.setText(option4);

        }
        c.close();
        myDatabase.close();
    }


    /**
     * Maps radio0 to radio3 onto "1" to "4". The checked guard keeps the last pick when a click
     * leaves a button unchecked. Any click enables button11.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio0:
                if (checked)
                    selectedOption = "1";
                button.setEnabled(true);
                break;

            case R.id.radio1:
                if (checked)
                    selectedOption = "2";
                button.setEnabled(true);

                break;

            case R.id.radio2:
                if (checked)
                    selectedOption = "3";
                button.setEnabled(true);
                break;

            case R.id.radio3:
                if (checked)
                    selectedOption = "4";
                button.setEnabled(true);
                break;
        }

    }

    /**
     * Worked cases, with answer text "3": a pick of "3" stores "right", "2" stores "wrong", and
     * "0" only shows a toast and writes nothing.
     */
    public void result() {

        TextView textViewAnswer = (TextView) this.findViewById(R.id.textView2);

        String answer = textViewAnswer.getText().toString();

        if (selectedOption.equals(answer)) {
            attend("right");
        } else {

            if (selectedOption.equals("0")) {

                Toast toast = Toast.makeText(this,
                        "Please select any option",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else {
                attend("wrong");
            }
        }

    }

    /**
     * Rewrites the whole row from what is on screen and the picked test's name, and marks it
     * "Solved"; the result column is what the result screen can count.
     */
    public void attend(String result) {


        SQLiteDatabase myDatabase;
        myDatabase = openOrCreateDatabase("SQLiteDB", MODE_PRIVATE, null);
        ContentValues cv = new ContentValues();

        // The id column is overwritten with "Solved" whatever it held before.
        cv.put("id", "Solved");
        // Same static value that QuizDownload sent to the server.
        cv.put("name", MainActivity.testName);
        cv.put("question", question.getText().toString());
        cv.put("option1", radioButton.getText().toString());
        cv.put("option2", radioButton1.getText().toString());
        cv.put("option3", radioButton2.getText().toString());
        cv.put("option4", radioButton3.getText().toString());
        cv.put("answer", answer.getText().toString());
        cv.put("solution", sol.getText().toString());
        cv.put("result", result);
        // Builds the where clause from the rid text; for rid "5" it becomes rowid=5, so only the
        // shown row changes.
        myDatabase.update("sample", cv, COLUMN + "=" + rid.getText().toString(), null);
        myDatabase.close();
    }




    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Closing dbHelper here pairs with the helper made in onCreate or replaced by start.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * Quiz timer; when it ends it opens the result screen, unless the quiz was submitted or left.
     */
    public class QuizTimer extends CountDownTimer {
        public QuizTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Result opens over this activity, which stays underneath.
            textViewTime.setText("Completed.");
            Intent intent = new Intent(SecondActivityPatwari.this, Result.class);
            startActivity(intent);

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // For example, 1,799,000 ms gives 0 hours, 29 − 0 = 29 minutes and 1799 − 29·60 = 59
            // seconds, which prints as "00:29:59".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            System.out.println(hms);
            textViewTime.setText(hms);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, while doInBackground does the network
     * call and the inserts off it.
     */
    private class QuizDownload extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SecondActivityPatwari.this);
            progressDialog.setTitle("Starting Quiz..");
            progressDialog.setMessage("Please wait...");
            // Not cancellable, so the screen is blocked until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            HttpClient httpClient = new DefaultHttpClient();


            // The test name is sent twice: in the query string as clickeditem and in the form body
            // as class.
            HttpPost httpPost = new HttpPost("http://quiz-api.example/mppscdetail.php?clickeditem=" + MainActivity.testName);
            List nameValuePair = new ArrayList(1);

            nameValuePair.add(new BasicNameValuePair("class", MainActivity.testName));

            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

                // BasicResponseHandler returns the body as a string. For a status of 300 or above
                // it throws HttpResponseException, a ClientProtocolException that the catch below
                // handles.
                String response = httpClient.execute(httpPost, new BasicResponseHandler());

                JSONObject jsonObject = new JSONObject(response);
                // The response must be an object with its questions in an array under "pappu".
                // Each element needs all nine keys, or getString throws JSONException; rows
                // inserted before that element stay stored.
                JSONArray jsonArray = jsonObject.getJSONArray("pappu");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e = jsonArray.getJSONObject(i);
                    String id = e.getString("id");
                    String tname = e.getString("testname");
                    String tquestion = e.getString("question");
                    String toption1 = e.getString("option1");
                    String toption2 = e.getString("option2");
                    String toption3 = e.getString("option3");
                    String toption4 = e.getString("option4");
                    String tanswer = e.getString("answer");
                    String tsolution = e.getString("solution");

                    // Inserts in response order, with "Not Seen Yet" as the first value.
                    dbHelper.insert("Not Seen Yet", tname, tquestion, toption1, toption2, toption3, toption4, tanswer, tsolution);

                }
                // onPostExecute only checks this for null; the text itself is not used.
                return response;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Every failure is logged and returns null, so onPostExecute says so and starts no timer.
            return null;
        }

        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            if (result == null) {
                Toast.makeText(SecondActivityPatwari.this, "Could not load the quiz, please try again",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // 1,800,000 ms is 30 minutes, ticking every 1,000 ms, which matches the 00:30:00 label
            // set in start. A timer from an earlier start is cancelled first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new QuizTimer(1800000, 1000);
            timer.start();
            // Clears any check left from an earlier quiz before the first question appears.
            group.clearCheck();
            SQLiteDatabase myDatabase = openOrCreateDatabase("SQLiteDB", MODE_PRIVATE, null);
            // Row 1 is the first question; setting rid from it gives next and previous their
            // starting point.
            Cursor c = myDatabase.query("sample", new String[]{"rowid", KEY_ID, KEY_NAME, KEY_QUESTION, KEY_OPTION1, KEY_OPTION2, KEY_OPTION3, KEY_OPTION4, KEY_ANSWER, KEY_SOLUTION},
                    "rowid=?", new String[]{"1"}, null, null, null, null);
            while (c.moveToNext()) {
                String rowid = c.getString(0);
                String question = c.getString(3);
                String option1 = c.getString(4);
                String option2 = c.getString(5);
                String option3 = c.getString(6);
                String option4 = c.getString(7);
                String answer = c.getString(8);
                String solution = c.getString(9);

                SecondActivityPatwari.this.question.setText(question);
                SecondActivityPatwari.this.rid.setText(rowid);
                SecondActivityPatwari.this.answer.setText(answer);
                SecondActivityPatwari.this.sol.setText(solution);


                SecondActivityPatwari.this.radioButton.setText(option1);
                SecondActivityPatwari.this.radioButton1.setText(option2);
                SecondActivityPatwari.this.radioButton2.setText(option3);
                SecondActivityPatwari.this.radioButton3.setText(option4);

                if (question.equals(null)) {
                    continue;

                }
                // Reached only inside the loop, so the layout is made visible only when row 1
                // exists.
                LinearLayout layout = (LinearLayout)findViewById(R.id.space);
                layout.setVisibility(View.VISIBLE);
            }
            c.close();
            myDatabase.close();
        }
    }
}
