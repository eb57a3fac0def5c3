package com.EVRITIX.GREEN.TryToRemember;

import android.content.Context;

import java.util.Arrays;

/**
 * Hands the game the deck that DeckScreen stored through info, with every answer still open (-1).
 */
public class CardReader {
    private String[] cards;

    public CardReader(Context context) {
        cards = info.getCards();
    }

    public String[] getCards() {
        return cards;
    }

    public int getNum() {
        return cards.length;
    }

    /**
     * Each call gives a new array with one -1 per card, so answers from an earlier round never
     * carry over.
     */
    public int[] getAnswers() {
        int[] answers = new int[cards.length];
        Arrays.fill(answers, -1);
        return answers;
    }
}
