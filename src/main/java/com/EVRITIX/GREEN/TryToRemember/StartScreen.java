/*
 * Runs the start menu: a horizontal swipe on the play button steps through three options and
 * slides the icons, while a tap or any other gesture opens the screen for the selected option. The
 * touch listener records each gesture in the static SwipeController fields and reads its
 * classification back. swipeLogic then updates count and the menu text. The animation methods
 * start a Timer whose background task posts 30 frame steps to the UI thread. count, frame and
 * swipe are shared between these paths, and the animations rely on startingX and startpos, which
 * are captured once layout has run.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class StartScreen extends AppCompatActivity {

    /**
     * Swipe sound, started at the beginning of each animation when audio is on.
     */
    private MediaPlayer mp;
    private MediaPlayer themeplayer;
    private Timer time;
    /**
     * Index of the selected entry in options; swipeLogic keeps it within 0..2, and the frame
     * methods color the menu text by its parity.
     */
    private int count =0;
    private float startingX = 0;
    private float startpos = 0;
    /**
     * Frame counter for the running animation: the frame methods add one per UI-thread step, and
     * the timer tasks reset it to 0 once it reaches 30.
     */
    private int frame = 0;
    private String[] options = {"Play Game","Options","Legal Stuff"};
    private int originalWidthPlay;
    /**
     * Set false while nextAnimation runs and back to true when either animation finishes; addSwipe
     * reads it when it installs the listener.
     */
    private boolean swipe = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        // Creates the shared theme player held by info, which is separate from the themeplayer
        // field used on this screen.
        info.setMusic(getApplicationContext());
        addSwipe();
        final ImageView im2 = findViewById(R.id.playIconInvisible);
        final ImageView im = findViewById(R.id.playICON);

        // Read once the views are laid out; in onCreate every x is still 0.
        im.post(new Runnable() {
            public void run() {
                startingX = im2.getX();
                startpos = im.getX();
            }
        });
        // Both players are released in onDestroy and must not be used after that.
        mp = MediaPlayer.create(this, R.raw.fswipe);
        themeplayer = MediaPlayer.create(this, R.raw.ftheme2);
        themeloop();

    }

    private void themeloop()
    {
        playtheme();

    }

    private void playtheme()
    {
        // Only plays when audio is enabled in the options

        if (info.isAudio())
        {
            // Starts without looping, so the theme plays once each time this screen is created.
            themeplayer.start();
        }

    }

    private void addSwipe()
    {
        final Button btn = findViewById(R.id.playBTN);


        if (swipe) {
            btn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int ac = event.getActionMasked();
                    System.out.println(ac);
                    // The touch start is stored for later comparison.
                    if (ac == MotionEvent.ACTION_DOWN) {
                        System.out.println("in");
                        SwipeController.setX((int) event.getX());
                        SwipeController.setY((int) event.getY());
                    } else if (ac == MotionEvent.ACTION_UP) {
                        SwipeController.setEx((int) event.getX());
                        SwipeController.setEy((int) event.getY());
                        // getSwipeMotionY must be called before getSwipeMotionX, because the
                        // latter zeroes x and ex, which the vertical check also reads. For
                        // example, down at (500, 400) and up at (300, 410) gives -200 in x and 10
                        // in y, so Y returns 3 and X returns 2, a left swipe. Any other Y result,
                        // including a long vertical drag, is handled as a tap.
                        if (SwipeController.getSwipeMotionY() == 3) {
                            swipeLogic(SwipeController.getSwipeMotionX());
                            System.out.println("Horizontal Swipe");
                        } else {
                            System.out.println("Its a tap");
                            startActivity();
                        }
                    }
                    // Returning false lets the Button's own touch handling run as well; as a
                    // clickable view it takes the gesture, so the later ACTION_UP still reaches
                    // this listener.
                    return false;
                }
            });
            // align the play icons on the UI thread
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    ImageView im = findViewById(R.id.playIconInvisible);
                    ImageView im2 = findViewById(R.id.playIconInvisible2);
                    ImageView im3 = findViewById(R.id.playICON);

                    // All three icons get the same x, startpos, so every animation begins from one
                    // position.
                    im.setX(startpos);
                    im2.setX(startpos);
                    im3.setX(startpos);
                }
            });
        }
        else
        {
            System.out.println("WAIT!!!");
        }

    }

    /**
     * Moves the selection for a classified swipe: 2 advances and 1 goes back, each only inside
     * 0..2, and 3 changes nothing. For example, with count 1 a left swipe sets count to 2, shows
     * "Legal Stuff" and runs nextAnimation, while a further left swipe is ignored.
     */
    private void swipeLogic(int motion)
    {
        if (motion == 2) // to the left
        {
            if (count < 2)
            {
                count++;
                TextView tv = findViewById(R.id.menuTXT);
                tv.setText(options[count]);


                nextAnimation();


            }
        }
        if (motion == 1) // to the right
        {
            if (count > 0)
            {
                count--;
                TextView tv = findViewById(R.id.menuTXT);
                tv.setText(options[count]);
                previousAnimation();



            }
        }
    }

    /**
     * Opens the screen for count: 0 the deck screen, 1 options and 2 legal text. Because
     * swipeLogic keeps count in 0..2, one of the three cases always sets intent. The theme is
     * stopped first, and finish removes the menu so going back does not return to it.
     */
    private void startActivity()
    {
        Intent intent = null;
        switch (count)
        {
            case 0:
                intent = new Intent(this,DeckScreen.class);
                break;
            case 1:
                intent = new Intent (this, Options.class);
                break;
            case 2:
                intent = new Intent(this, LegalStuff.class);
                break;
            default:
                System.out.println("Nope, stuff is missing");
        }
        themeplayer.stop();
        startActivity(intent);
        finish();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        themeplayer.release();
    }
    /**
     * Slides the old icon off to the left. The drawables rotate so that playICON shows what
     * playIconInvisible2 held, while playIconInvisible2 and playIconInvisible both take the old
     * playICON image. playIconInvisible2 is then shown on top, and animationLeft moves it 20 px
     * per frame until it is reset to x 0 and hidden.
     */
    private void nextAnimation()
    {
        swipe = false;
        runOnUiThread(new Runnable()

        {
            public void run()
            {
                ImageView im = findViewById(R.id.playICON);
                ImageView im2 = findViewById(R.id.playIconInvisible2);
                ImageView im3 = findViewById(R.id.playIconInvisible);
                Drawable dr = im2.getDrawable();
                im2.setImageDrawable(im.getDrawable());
                im3.setImageDrawable(im2.getDrawable());
                im.setImageDrawable(dr);
                im2.setVisibility(View.VISIBLE);
                if (info.isAudio()) {
                    mp.start();
                }
                // Runs every 8 ms; each tick posts one frame, and the task stops once frame
                // reaches 30, so about 30 frames of 20 px, or 600 px in all.
                final Timer time = new Timer();
                // The TimerTask runs on the Timer's background thread, so animationLeft hands each
                // frame to runOnUiThread instead of changing views here.
                time.schedule(new TimerTask(){
                    public void run(){
                        animationLeft();
                        // frame is advanced on the UI thread, so this check can lag a tick behind
                        // and let an extra frame get posted before the reset.
                        if (frame >= 30) {
                            frame = 0;
                            swipe = true;
                            time.cancel();
                        }
                        }
                },0,8);
            }
        });


    }

    /**
     * Slides the new icon in from the left. After the same drawable rotation, playICON holds the
     * new image and is moved 600 px left. animationRight then moves it back 20 px per frame, 30 ×
     * 20 = 600, while playIconInvisible keeps showing the old image until the last frame hides it.
     */
    private void previousAnimation()
    {
        runOnUiThread(new Runnable()

        {
            public void run()
            {
                ImageView im = findViewById(R.id.playICON);
                ImageView im2 = findViewById(R.id.playIconInvisible);
                ImageView im3 = findViewById(R.id.playIconInvisible2);
                //Update image
                Drawable dr = im2.getDrawable();
                im2.setImageDrawable(im.getDrawable());
                im3.setImageDrawable(im2.getDrawable());
                im.setImageDrawable(dr);
                // the first icon starts on the left side,
                // so its x coordinate is lowered by some distance

                im2.setX(im2.getX());
                im.setX(im.getX() - 600);


                if (info.isAudio()) {
                    mp.start();
                }

                im2.setVisibility(View.VISIBLE);
                final Timer time = new Timer();
                time.schedule(new TimerTask(){
                    public void run(){
                        animationRight();
                        if (frame >= 30) {
                            frame = 0;
                            time.cancel();
                            swipe = true;
                        }
                    }
                },0,8);





            }
        });




    }

    private void animationLeft()
    {
        // one animation frame, applied on the UI thread

        runOnUiThread(new Runnable()
        {
            public void run()
            {
                TextView text = findViewById(R.id.menuTXT);
                text.setVisibility(View.VISIBLE);

                // Even positions get black text and odd positions white; for example count 1,
                // "Options", is drawn in white.
                if (count %2 == 0)
                {
                    text.setTextColor(Color.BLACK);
                }
                else
                {
                    text.setTextColor(Color.WHITE);
                }

                ImageView im2 = findViewById(R.id.playIconInvisible2);
                im2.setX(im2.getX()-20);



                System.out.println(startingX + " " + im2.getX());

                System.out.println(frame);
                // Counted on the UI thread after the move, so the 30th step is the one that parks
                // the icon at x 0 and hides it.
                frame++;


                if (frame>=30) {
                    text.setVisibility(View.VISIBLE);
                    im2.setX(0);
                    im2.setVisibility(View.INVISIBLE);

                }
            }
        });


    }

    private void animationRight()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {


                TextView text = findViewById(R.id.menuTXT);
                text.setVisibility(View.VISIBLE);
                if (count %2 == 0) {
                    text.setTextColor(Color.BLACK);
                }
                else
                {
                    text.setTextColor(Color.WHITE);
                }



                ImageView im = findViewById(R.id.playICON);
                ImageView im2 = findViewById(R.id.playIconInvisible);




                System.out.println(im.getX() + " and " + im2.getX() + " " + frame);

                im.setX(im.getX()+20);

                frame++;
                System.out.println(frame);

                // On the last frame both icons snap to startingX instead of relying on the sum of
                // the steps, and the icon holding the old image is hidden.
                if (frame>=30)
                {

                    im.setX(startingX);
                    im2.setX(startingX);
                    im2.setVisibility(View.INVISIBLE);
                    text.setVisibility(View.VISIBLE);
                }



            }
        });


    }

    /**
     * Advances frame by one and returns the new value; for example 29 becomes 30, the count at
     * which the timer tasks stop.
     */
    private int nextFrame()
    {
        frame++;
        System.out.println(frame);
        return frame;
    }

    private void playSound()
    {
    }



}
