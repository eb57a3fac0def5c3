/*
 * Picks distinct random facts, shows each on a deck text view, and loads six lines per chosen fact
 * into one flat array passed to info.setCards before the game screen opens. onCreate runs the
 * steps in a fixed order: setDecks fills ints and count, which setFacts and setCards then read,
 * and setTheArrays must run before setFacts because it builds texts. The number of facts and the
 * size of cards both come from info.getDifficulty(), read when the activity object is constructed.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class DeckScreen extends AppCompatActivity {
    private int [] decks =  new int [4];
    private String [] characters = new String [4];
    private String[] facts = {"You are alive", "The weather is cold", "The sky is grey", "There was a war",
                      "Everyone is gone", "The world is fake", "The answer is yes", "Carrots are green", "There are no trees",
                        "Coffee does not exist anymore"};
    private TextView [] texts;
    /**
     * Sized from info.getDifficulty() at field initialisation, with six slots per chosen fact;
     * with difficulty 3 it holds 18 lines.
     */
    private String [] cards = new String[info.getDifficulty()*6];
    private String[] deck1 = new String[6];
    private String[] deck2 = new String[6];
    /**
     * Fact indexes chosen by setDecks; count tells how many of its slots are filled.
     */
    private int [] ints = new int[info.getDifficulty()];
    private int count = 0;
    private MediaPlayer themeplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deck_screen);

        setDecks();
        setTheArrays();
        setFacts();
        setCards();
        setPlayableDeck();
        setButton();

    }

    private void setButton(){

        Button btn = findViewById(R.id.startGame);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame();
            }
        });
    }



    /**
     * Finishes this activity after opening the game, so back navigation does not return to the
     * deck view.
     */
    private void startGame(){
        Intent intent = new Intent(this , MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Each call draws an index from 0 to facts.length-1; a repeat calls again without storing, and
     * a new index is stored and recurses until count equals info.getDifficulty().
     */
    private void setDecks(){
        int num = (int) (Math.random() * (facts.length));

        if(isUsed(num)){
            setDecks();
        }else {
                System.out.println(num + " are a number");
                ints[count]=num;
                count++;
                if(count==info.getDifficulty()){

                }else{
                setDecks();
            }
        }
    }

    private void setTheArrays(){
        TextView text1 = findViewById(R.id.deck1);
        TextView text2 = findViewById(R.id.deck2);
        TextView text3 = findViewById(R.id.deck3);
        TextView text4 = findViewById(R.id.deck4);
        // This order sends ints[1] to deck3 and ints[2] to deck2.
        texts = new TextView[]{text1,text3,text2,text4};
    }

    private void setFacts(){

        for (int i = 0; i<count; i++){
            texts[i].setText(facts[ints[i]]);
        }
    }

    private void setCards() {
        try {
            System.out.println(count);
            for (int r = 0; r < count; r++) {
                // The chosen index as a decimal string names an asset file whose first six lines
                // become that deck's cards.
                InputStream is = getAssets().open(""+ints[r]);
                Scanner fin = new Scanner(is);
                // Example: r = 1 fills cards[6] through cards[11].
                for (int i = r*6; i < (r+1) * 6; i++) {
                    cards[i] = fin.nextLine();
                    System.out.println(cards[i]);
                }

                fin.close();
            }
        }catch(IOException e){
            e.printStackTrace();
            System.out.println("The error is here");
        }

    }



    private void setPlayableDeck(){
        // Runs after setCards, so the array it passes is already filled.
        info.setCards(cards);
    }

    /**
     * Linear scan of the filled part of ints; true when num was drawn before.
     */
    private boolean isUsed(int num){
        boolean res= false;

            for (int i = 0; i<count; i++){
                if(num==ints[i]){
                    res = true;
                }
            }
            System.out.println("baka");
            return res;
    }
}
