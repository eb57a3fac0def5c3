/*
 * Runs one round: a countdown bar shrinks every 10 ms while the player swipes each shown card
 * right or left, and a mismatched swipe or an empty timer opens EndScreen. CardReader supplies the
 * cards and an answers array in which -1 marks a card not yet answered; the first swipe on a card
 * records its direction and later swipes on that card must match it. Each valid swipe raises
 * score, picks another random card, resets the timer slightly lower and runs a 30-frame slide of
 * the old card. Timer threads share time, frame and currentCard with the UI thread, so view
 * changes go through runOnUiThread.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Starts at 1 and grows by one per accepted swipe; it is copied to info so EndScreen can show
     * it.
     */
    private int score = 1;
    private String [] cards;
    private int currentCard = 0;
    /**
     * Per-card answer from CardReader: -1 unanswered, 1 after a right swipe, 0 after a left swipe,
     * as doTheyMatch stores them.
     */
    private int [] choices;
    /**
     * Countdown in 10 ms ticks; 350 gives the first card 3.5 seconds.
     */
    private int time = 350;
    private CardReader cd;
    private TextView tv2;
    private Timer timer;
    /**
     * Index of the card shown before the latest swipe; the slide shows cards[previousNum] on
     * tview1.
     */
    private int previousNum = 0;
    private ImageView im;
    private TextView tview1;
    private MediaPlayer mp;
    private MediaPlayer themeplayer;
    /**
     * Starting X of the three sliding views, captured in onCreate so each slide can put them back
     * at its end.
     */
    private float startingXi;
    private float startingXd;
    private float startingXt;
    private int numberOfCards;
    /**
     * Frame counter shared by both slide animations and reset to 0 when a slide reaches 30.
     */
    private int frame = 0;
    /**
     * Which of the two colour looks is current; setTheme flips it once per slide.
     */
    private boolean black = false;
    /**
     * Grows by one per swipe, so each next card gets less time: 200, 199, 198 ticks and so on.
     */
    private int deficit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setContainer();
        cd = new CardReader(this);
        // doTheyMatch indexes choices and setCard indexes cards with the same currentCard.
        choices = cd.getAnswers();
        cards = cd.getCards();
        mp=MediaPlayer.create(this,R.raw.swipe_effect);
        themeplayer = MediaPlayer.create(this,R.raw.noise);
        im = findViewById(R.id.textView3);
        tview1 = findViewById(R.id.textView4);
        tv2 = findViewById(R.id.daInvisibleTitle);
        startingXi = im.getX();
        startingXd = tview1.getX();
        startingXt = tv2.getX();


        TextView tv = findViewById(R.id.timer);
        tv.setText(""+score);


        TextView tvq = findViewById(R.id.card);
        // The round opens on card 0, matching the initial value of currentCard.
        tvq.setText(cards[0]);

        System.out.println(tvq.getY());
        System.out.println(tview1.getY());

        TextView ti = findViewById(R.id.daTimer);
        ti.setWidth(time);

        // Started after all views and players exist, since the first tick runs at once on the
        // timer thread.
        setTimer();
        setAudio();
    }
    private void setAudio(){
        if (info.isAudio()){
            themeplayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first keeps timer ticks from touching the players after they are released.
        timer.cancel();
        mp.release();
        themeplayer.release();
    }

    private void setTimer(){
        // Ticks run on the timer thread, not the UI thread, so view changes inside countDown go
        // through runOnUiThread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                    countDown();
                    // This cancel is TimerTask.cancel, ending only this repeating task once time
                    // reaches 0.
                    if (getTime()==0){
                        cancel();
                    }


            }
        }, 0, 10);// every 10 ms
    }
    private int getTime(){
        return time;
    }
    private void countDown(){

        // Changed on the timer thread; the posted runnable reads time when it runs, so it may see
        // a later value. Example: after 100 ticks time is 250 and the bar is 500 pixels wide.
        time--;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView ti = findViewById(R.id.daTimer);
                ti.setWidth(time*2);
            }
        });

        // Running out of time ends the round with the score info last received from a swipe.
        if (time==0){
            themeplayer.stop();
            Intent intent = new Intent(this , EndScreen.class);
            startActivity(intent);
            finish();

            System.out.println("You fucked up");
            timer.cancel();
        }
    }

    private void setContainer(){
        Button btn = findViewById(R.id.container);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeLogic(event);
                // Returning false does not consume the event, so the button still gets its own
                // touch handling.
                return false;
            }
        });

    }


    /**
     * ACTION_DOWN stores the start X and ACTION_UP the end X in SwipeController; getSwipeMotionX
     * then gives 1, treated as right, or 2, treated as left, and any other value changes nothing.
     */
    private void swipeLogic (MotionEvent event){

        int action = event.getActionMasked();


        System.out.println(action);
        // The swipe direction is read only on release.
        if (action == MotionEvent.ACTION_DOWN){
            int num = (int) (event.getX());
            SwipeController.setX(num);

        }else if(action == MotionEvent.ACTION_UP){
            int num = (int) (event.getX());
            SwipeController.setEx(num);
            int val2;

            val2 = SwipeController.getSwipeMotionX();

            if (val2 == 1){
                System.out.println("Right");

                // The left branch sets previousNum after doTheyMatch instead of before, which
                // gives the same value because doTheyMatch never changes currentCard.
                previousNum = currentCard;
                // 1 is the value a right swipe stores or must match.
                doTheyMatch(1);
                info.setScore(score);

                // The touch listener runs on the UI thread, so the runnable posted by setCard runs
                // at once and currentCard already holds the new card when the animation starts.
                setCard();



                animationNext();


                // each answered card leaves a little less time for the next one
                time=200-deficit;

                    // Example: the first swipe sets time to 200 and deficit to 1; the fifth sets
                    // time to 196.
                    deficit++;


            }else if (val2 == 2) {
                System.out.println("Left");
                // 0 is the value a left swipe stores or must match.
                doTheyMatch(0);
                previousNum = currentCard;
                info.setScore(score);

                setCard();

                animationPrevious();


                time=200-deficit;

                    deficit++;


            }
        }

    }

    /**
     * An unanswered card (-1) stores the swipe direction and scores, a matching swipe scores, and
     * a different one ends the round after stopping the theme. Example: card 4 first swiped right
     * stores 1, so a later left swipe on card 4 opens EndScreen.
     */
    private void doTheyMatch(int num){


        if(choices[currentCard]==-1){
            choices[currentCard]=num;
            score++;

        }else if(choices[currentCard]!= num){
            themeplayer.stop();

            Intent intent = new Intent(this , EndScreen.class);
            startActivity(intent);
            finish();
            System.out.println("You fucked up");
            info.setScore(score);
            timer.cancel();
        }else {
            score++;
        }
        printArray();
        TextView tv = findViewById(R.id.daTitle);
        TextView tv2 = findViewById(R.id.timer);
        tv.setText("" + score);
        tv2.setText("" + score);

    }

    private void printArray(){
        for(int i = 0; i<numberOfCards; i++){
            System.out.println(choices[i]);
        }
    }

    private void setCard(){


        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Holds the same value swipeLogic just stored, so the repeat check below compares
                // against the card that was showing.
                previousNum = currentCard;

                // Math.random()*n lies between 0 and n, so the cast picks each index 0..n-1
                // equally often.
                currentCard = (int) (Math.random()*(cd.getNum()));

                // avoid showing the same card twice in a row
                if (currentCard==previousNum&&currentCard+1 != cards.length) {
                    // Example with 10 cards: a repeat of 3 becomes 4, and a repeat of the last
                    // index 9 becomes 8.
                    currentCard++;
                }else if (currentCard==previousNum&&currentCard+1 == cards.length) {
                    currentCard--;
                }

                TextView tv = findViewById(R.id.card);
                tv.setText(""+ cards [currentCard]);

            }
        });

    }




    /**
     * Plays the swipe sound, then every 16 ms moves the three overlay views 30 px right while
     * tview1 shows the previous card; at frame 30 it hides them and restores their starting X.
     * Frames 1 to 29 each move, 870 px in all. setTitles runs when the slide starts, not when it
     * ends.
     */
    private void animationNext(){




        Timer t = new Timer();

        if (info.isAudio()){
            mp.start();
        }

        // slides the previous card out to the right over 30 frames
        t.schedule(new TimerTask() {


            @Override
            public void run() {

                // frame is shared with animationPrevious; a second swipe during a slide speeds up
                // the running animation and can end it early.
                if (nextFrame()>=30){
                    // t is this slide's own Timer, so cancelling it stops only this animation.
                    t.cancel();

                    frame=0;


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageView view = findViewById(R.id.imageView);

                            System.out.println("line 7");



                            TextView tva = findViewById(R.id.card);
                            System.out.println("line 8");

                            tva.setText(cards[currentCard]);
                            System.out.println("line 9");

                            System.out.println("line 10");



                            im.setVisibility(View.INVISIBLE);
                            tview1.setVisibility(View.INVISIBLE);
                            tv2.setVisibility(View.INVISIBLE);
                            System.out.println("line 11");

                            im.setX(startingXi);
                            tview1.setX(startingXd);
                            tv2.setX(startingXt);
                            System.out.println("line 12");
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // The colour look flips on the tick where frame is 1, the start of a
                            // slide.
                            if (frame == 1) {
                                setTheme();
                            }
                            System.out.println(frame);
                            ImageView view = findViewById(R.id.imageView);
                            System.out.println("line 0");


                            TextView tva = findViewById(R.id.card);
                            tva.setText(cards[currentCard]);
                            System.out.println("line 1");

                            System.out.println("line 2 = "+previousNum);
                            System.out.println("");
                            tview1.setText(cards[previousNum]);
                            System.out.println("line 3");
                            System.out.println("line 4");


                            im.setVisibility(View.VISIBLE);
                            tview1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            System.out.println("line 5");


                            // Moves relative to the current X, so the offset builds up frame by
                            // frame from the position restored at the end.
                            im.setX(im.getX() + 30);
                            tview1.setX(tview1.getX() + 30);
                            tv2.setX(tv2.getX() + 30);


                            System.out.println("line 6");
                        }
                    });
                }
            }






        }, 0, 16);// every 16 ms



        setTitles();
    }

    private int nextFrame(){
        frame++;



        System.out.println(frame);
        return frame;
    }




    /**
     * Same slide as animationNext but moving 30 px left, and it also greys daTitle on every tick
     * and at the end, so after a left swipe the title ends grey although setTitles first makes it
     * blue.
     */
    private void animationPrevious(){


        Timer t = new Timer();

        if (info.isAudio()){
            mp.start();
        }

        // slides the previous card out to the left over 30 frames
        t.schedule(new TimerTask() {


            @Override
            public void run() {

                    // Checks the same shared frame counter as animationNext.
                    if (nextFrame()>=30){
                        t.cancel();

                        frame=0;


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView view = findViewById(R.id.imageView);

                                System.out.println("line 7");



                                TextView tva = findViewById(R.id.card);
                                System.out.println("line 8");

                                tva.setText(cards[currentCard]);
                                System.out.println("line 9");

                                TextView title = findViewById(R.id.daTitle);
                                title.setTextColor(Color.GRAY);

                                System.out.println("line 10");



                                im.setVisibility(View.INVISIBLE);
                                tview1.setVisibility(View.INVISIBLE);
                                tv2.setVisibility(View.INVISIBLE);
                                System.out.println("line 11");

                                im.setX(startingXi);
                                tview1.setX(startingXd);
                                tv2.setX(startingXt);
                                System.out.println("line 12");
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                    if (frame == 1) {
                                        setTheme();
                                    }
                                    System.out.println(frame);
                                    ImageView view = findViewById(R.id.imageView);
                                    System.out.println("line 0");


                                    TextView tva = findViewById(R.id.card);
                                    tva.setText(cards[currentCard]);
                                    System.out.println("line 1");




                                    TextView title = findViewById(R.id.daTitle);
                                    title.setTextColor(Color.GRAY);

                                    System.out.println("line 2 = "+previousNum);
                                    System.out.println("");
                                    tview1.setText(cards[previousNum]);
                                    System.out.println("line 3");
                                    System.out.println("line 4");


                                    im.setVisibility(View.VISIBLE);
                                    tview1.setVisibility(View.VISIBLE);
                                    tv2.setVisibility(View.VISIBLE);
                                    System.out.println("line 5");


                                im.setX(im.getX() - 30);
                                tview1.setX(tview1.getX() - 30);
                                tv2.setX(tv2.getX() - 30);


                                System.out.println("line 6");
                            }
                        });
                    }
            }






        }, 0, 16);// every 16 ms



        setTitles();
    }


    /**
     * Switches between two looks by copying the drawables of imageView2 and imageView4 into
     * imageView and textView3 and swapping the text colours of the card and tview1. black is
     * flipped on the calling thread at once while the view changes are posted, so the next call
     * already sees the new state.
     */
    private void setTheme(){

        if (!black){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageView ima = findViewById(R.id.imageView);
                    ImageView im2 = findViewById(R.id.textView3);
                    ImageView ref2 = findViewById(R.id.imageView4);
                    TextView tva = findViewById(R.id.card);
                    ImageView ref = findViewById(R.id.imageView2);
                    im2.setImageDrawable(ref2.getDrawable());
                    ima.setImageDrawable(ref.getDrawable());
                    tva.setTextColor(Color.WHITE);
                    tview1.setTextColor(Color.BLACK);
                }
            });
            black = true;
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageView ima = findViewById(R.id.imageView);
                    ImageView im2 = findViewById(R.id.textView3);
                    ImageView ref2 = findViewById(R.id.imageView2);
                    TextView tva = findViewById(R.id.card);
                    ImageView ref = findViewById(R.id.imageView4);
                    ima.setImageDrawable(ref.getDrawable());
                    im2.setImageDrawable(ref2.getDrawable());
                    tva.setTextColor(Color.BLACK);
                    tview1.setTextColor(Color.WHITE);
                    // Only the switch back to the light look also shows daTitle in blue.
                    TextView title = findViewById(R.id.daTitle);
                    title.setVisibility(View.VISIBLE);
                    title.setTextColor(Color.BLUE);

                }
            });
            black = false;
        }
    }

    /**
     * Shows daTitle in blue at X 200 pixels; both slide methods call it as they start.
     */
    private void setTitles(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView title = findViewById(R.id.daTitle);
                title.setVisibility(View.VISIBLE);
                title.setTextColor(Color.BLUE);
                title.setX(200);
            }
        });
    }


}
