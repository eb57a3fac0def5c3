/*
 * Shows the score from info.getScore() after a round and offers two exits: play again reopens
 * MainActivity, and main menu opens StartScreen. Both exits finish this activity so it does not
 * stay on the back stack.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class EndScreen extends AppCompatActivity {
    private int current = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_screen);




        ImageButton btn = findViewById(R.id.playAgainBTN);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadGame();
            }
        });

        TextView tv = findViewById(R.id.scoreTXT);
        // The empty-string prefix turns the int into text; setText with a bare int would be read
        // as a resource id.
        tv.setText(""+info.getScore());


        ImageButton main = findViewById(R.id.mainMenuBTN);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMainMenu();
            }
        });


    }

    private void reloadGame(){
        Intent intent = new Intent(this , MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void returnToMainMenu(){
        Intent intent = new Intent(this , StartScreen.class);
        startActivity(intent);
        finish();
    }
}
