/*
 * Settings screen for audio and difficulty: the switch writes info.setAudio and plays or pauses a
 * theme track, and three buttons set difficulty to 2, 3 or 4 through info.setDifficulty and
 * refresh two labels. The local difficulty is seeded from info in onCreate so the labels show the
 * stored value, and DeckScreen reads info.getDifficulty() to decide how many facts to draw.
 * Leaving through the back button stops the track, and onDestroy releases the player.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

public class Options extends AppCompatActivity {

    /**
     * Used only for the count label; onCreate replaces the initial 2 with info.getDifficulty().
     */
    private  int difficulty = 2;
    private Switch sw;
    private MediaPlayer themeplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        info.setMusic(getApplicationContext());

        themeplayer=MediaPlayer.create(this,R.raw.ftheme2);

        sw = findViewById(R.id.switch1);

        // Must come before setTextOfD, which prints this field rather than the value in info.
        difficulty =info.getDifficulty();
        setTextOfD();
        // setChecked does not fire the click listener, so the setAudio call at the end of onCreate
        // applies the stored setting and starts the track when audio is on.
        sw.setChecked(info.isAudio());
        sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAudio();
            }
        });
        Button btn = findViewById(R.id.button4);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMenu();
            }
        });

        setBT1();
        setBT2();
        setBT3();
        setTextnShit();

        setAudio();

    }

    /**
     * Follows the switch's current state rather than toggling, so the call from onCreate and each
     * click give the same result for the same switch position.
     */
    private void setAudio(){
        info.setAudio(sw.isChecked());

        if(sw.isChecked()){
            themeplayer.start();
        }else if (themeplayer.isPlaying()) {
            // Paused, not stopped, so that start can play it again when the switch is turned on.
            themeplayer.pause();
        }
    }

    private void setTextnShit(){
        TextView tv = findViewById(R.id.textView15);

        // Only 2, 3 and 4 have labels; any other difficulty leaves the text as the layout set it.
        switch(info.getDifficulty()){
            case 2:
                tv.setText("Easy");
                break;
            case 3:
                tv.setText("Hard");
                break;
            case 4:
                tv.setText("Insane");
                break;
        }

    }

    /**
     * Stops the track so it does not keep playing on StartScreen; the player is released later in
     * onDestroy.
     */
    private void backToMenu(){
        Intent intent = new Intent(this , StartScreen.class);
        themeplayer.stop();
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        themeplayer.release();
    }


    /**
     * Each button press updates both the count text and the Easy/Hard/Insane label.
     */
    private void setBT1(){
        Button btn = findViewById(R.id.button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = 2;
                info.setDifficulty(difficulty);
                setTextOfD();
                setTextnShit();
            }
        });
    }

    private void setBT2(){
        Button btn2 = findViewById(R.id.button2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = 3;
                info.setDifficulty(difficulty);
                setTextOfD();
                setTextnShit();
            }
        });
    }

    private void setBT3(){
        Button btn3 = findViewById(R.id.button3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = 4;
                info.setDifficulty(difficulty);
                setTextOfD();
                setTextnShit();
            }
        });
    }

    /**
     * Example: after the Hard button, difficulty is 3 and the text reads "3 Facts to remember".
     */
    private void setTextOfD(){
        TextView tv = findViewById(R.id.textView16);
        tv.setText(difficulty+" Facts to remember");
    }
}
