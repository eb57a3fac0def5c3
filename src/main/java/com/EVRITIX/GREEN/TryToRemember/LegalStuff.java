/*
 * Shows a single screen whose button returns to StartScreen and finishes this activity.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class LegalStuff extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_stuff);

        Button btn = findViewById(R.id.lsBTN);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity();
            }
        });
    }

    /**
     * This no-argument method overloads Activity.startActivity, so super.startActivity(intent) is
     * needed to reach the framework method.
     */
    private void startActivity(){
        Intent intent = new Intent(this , StartScreen.class);
        super.startActivity(intent);
        finish();
    }
}
