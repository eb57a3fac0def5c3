/*
 * Walks the Tutorial cards with drags on the container. Right to left moves forward, left to right
 * moves back, and a short drag changes nothing. On the last card, a forward drag leaves the card
 * as it is and shows both choices without starting anything. A downward drag then opens the game.
 */
package com.EVRITIX.GREEN.TryToRemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void setUp() {
        Host.setUpMedia();
    }

    @Test
    public void swipesWalkTheCardsAndTheLastOneStartsTheGame() {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        View container = tutorial.findViewById(R.id.container);
        TextView card = tutorial.findViewById(R.id.card);
        // The first card is kept to check that going back returns to exactly it.
        String first = card.getText().toString();

        assertTrue(first.length() > 0);
        Host.swipe(container, 400, 200, 100, 200);
        assertNotEquals(first, card.getText().toString());
        Host.swipe(container, 100, 200, 400, 200);
        assertEquals(first, card.getText().toString());
        // A 50 px drag is too short to count as a swipe, so the card stays.
        Host.swipe(container, 200, 200, 250, 200);
        assertEquals(first, card.getText().toString());

        String shown;
        // Forward drags continue until one no longer changes the text, which marks the last card.
        // Two neighbouring cards with the same text would stop the loop early.
        do {
            shown = card.getText().toString();
            Host.swipe(container, 400, 200, 100, 200);
        } while (!card.getText().toString().equals(shown));
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.choice1).getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.choice2).getVisibility());
        // Reaching the last card must not start the game by itself.
        assertNull(shadowOf(tutorial).getNextStartedActivity());

        // A vertical drag from y 100 to 400 is what starts the game.
        Host.swipe(container, 200, 100, 200, 400);
        assertEquals(MainActivity.class.getName(), Host.nextScreen(tutorial));
    }
}
