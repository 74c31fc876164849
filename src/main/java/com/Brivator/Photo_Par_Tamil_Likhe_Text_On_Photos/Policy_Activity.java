/*
 * First-launch gate, where only the accept button changes any state.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the privacy policy on first launch. Accept stores "status" true in "MyPref", the flag
 * MainActivity checks, and opens MainActivity; leaving without accepting changes nothing.
 */
public class Policy_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy);

        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the flag is stored before MainActivity starts
                // and reads it.
                getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE)
                        .edit().putBoolean("status", true).commit();
                startActivity(new Intent(Policy_Activity.this, MainActivity.class));
                // finish takes the policy screen off the back stack, so Back from MainActivity
                // does not come back here.
                finish();
            }
        });
    }
}
