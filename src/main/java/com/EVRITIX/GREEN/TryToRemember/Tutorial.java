/*
 * Shows a six-card tutorial on a full-screen button: a left swipe moves to the next card and a
 * right swipe to the previous one. Each card's image and text color come from the matching cType
 * entry. Every gesture is recorded in SwipeController and classified on release. On the last card
 * the two choice labels are shown, and a vertical swipe of more than 100 px up or down opens
 * MainActivity and closes the tutorial.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Tutorial extends AppCompatActivity {

    private String[] cards = {"Swipe left for the next card and right for the one before",
            "Remember the facts that the deck screen shows",
            "In the game, swipe each card right or left",
            "A card that comes again needs the same swipe as before",
            "The bar at the top is the time you have left",
            "Swipe up or down to start playing"};
    /**
     * Parallel to cards and indexed with the same currentCard, so both arrays must keep the same
     * length; a value other than the three handled in setCardType leaves the card image unchanged.
     */
    private String[] cType = {"WHITE", "BLACK", "WHITE", "BLACK", "WHITE", "CHOICE"};
    /**
     * Starts at -1 so that the nextCard call in onCreate shows card 0.
     */
    private int currentCard = -1;
    private String path = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setContainer();
        nextCard();


    }

    private void setContainer()
    {
        final Button btn = findViewById(R.id.container);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeLogic(event);
                return false;
            }
        });
    }

    private void swipeLogic(MotionEvent event)
    {
        int ac = event.getActionMasked();
        System.out.println(ac);
        if ( ac == MotionEvent.ACTION_DOWN)
        {
            int num = (int) event.getX();
            int num2 = (int) event.getY();
            SwipeController.setX(num);
            SwipeController.setY(num2);
        }
        else if (ac == MotionEvent.ACTION_UP)
        {
            int num = (int) event.getX();
            int num2 = (int) event.getY();
            SwipeController.setEx(num);
            SwipeController.setEy(num2);
            // The raw distances are taken before the classifiers run, because getSwipeMotionX
            // zeroes x and ex. Since it runs first, getSwipeMotionY then sees no horizontal
            // movement and returns 1 or 2 for a vertical move beyond 100 px and 4 otherwise.
            int difX = Math.abs(SwipeController.getEx() - SwipeController.getX());
            int difY = Math.abs(SwipeController.getEy() - SwipeController.getY());
            int val2 = SwipeController.getSwipeMotionX();
            int val = SwipeController.getSwipeMotionY();

            // For example, on the last card, down at (300, 200) and up at (310, 500) gives difY
            // 300 over difX 10, and val 1 opens MainActivity; a 50 px vertical move gives 4 and
            // does nothing.
            if (currentCard == cards.length - 1 && difY > difX)


            {
                choiceLogic(val);
                System.out.println("CHOICE TIME BABY!!!!!!!!!!!!!!!!!!");
            }
            else
            {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        TextView tv = findViewById(R.id.choice1);
                        TextView tv2 = findViewById(R.id.choice2);
                        tv.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                    }
                });
                setLogic(val2);

            }


        }
        // Runs after every touch action, so on the last card the labels hidden above are shown
        // again unless the swipe moved back to an earlier card.
        if (currentCard == cards.length - 1) {
            setChoices();
        }

    }

    private void setChoices()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {


                TextView tv = findViewById(R.id.choice1);
                TextView tv2 = findViewById(R.id.choice2);

                tv.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 2, a left swipe, advances; 1, a right swipe, goes back; 3 means the move stayed within 100
     * px.
     */
    private void setLogic(int num)
    {
        System.out.println("The number is " + num);
        if (num == 2)
        {
            nextCard();
        }
        else if (num == 1)
        {
            previousCard();
        }
        else
        {
            System.out.println("You didn't swipe");
        }


    }

    private void nextCard()
    {

        // Stops at the last card, index 5, so further left swipes there change nothing.
        if (currentCard < cards.length -1)
        {
            currentCard++;
            TextView tv = findViewById(R.id.card);
            tv.setText(cards[currentCard]);
            setCardType();

        }

    }



    /**
     * Copies the drawable from one of three reference image views into the card view and picks a
     * text color that contrasts with it: white on the choice and black cards, black on the white
     * cards.
     */
    private void setCardType()
    {
        ImageView im = findViewById(R.id.imageView);
        String card = cType[currentCard];
        TextView tf = findViewById(R.id.card);

        switch (card)
        {
            case "CHOICE":
                ImageView ref = findViewById(R.id.imageView3);
                im.setImageDrawable(ref.getDrawable());
                tf.setTextColor(Color.WHITE);
                break;
            case "BLACK":
                ImageView ref2 = findViewById(R.id.imageView2);
                im.setImageDrawable(ref2.getDrawable());
                tf.setTextColor(Color.WHITE);
                break;
            case "WHITE":
                ImageView ref3 = findViewById(R.id.imageView4);
                im.setImageDrawable(ref3.getDrawable());
                tf.setTextColor(Color.BLACK);
                break;

        }
    }

    private void previousCard()
    {
        if (currentCard >= 1)
        {
            currentCard--;
            TextView tv = findViewById(R.id.card);
            tv.setText(cards[currentCard]);
            setCardType();

        }

    }

    /**
     * Both vertical directions lead to MainActivity; codes 3 and 4 are ignored and the tutorial
     * stays open.
     */
    private void choiceLogic(int num1)
    {

        System.out.println("The choice is clearly " + num1);
        if (num1 == 1)
        {
            Intent intent = new Intent(this,MainActivity.class);

            startActivity(intent);
            finish();

        }
        else if (num1 == 2)
        {
            Intent in = new Intent(this,MainActivity.class);

            startActivity(in);
            finish();
        }


    }
}
