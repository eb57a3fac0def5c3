/*
 * Drives the menu, legal and end screens in Robolectric through their buttons. The menu uses a
 * single button for both gestures: a horizontal drag moves the selected entry shown in the text
 * view, and a drag that starts and ends at the same point acts as a tap that opens the selected
 * entry's screen. The end screen reads its score from info, so the test stores the score before
 * building it. Each check of the next screen takes the newest started intent off the activity's
 * queue.
 */
package com.EVRITIX.GREEN.TryToRemember;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() {
        Host.setUpMedia();
    }

    @Test
    public void menuSwipesMoveThroughTheEntriesAndStopAtTheEnds() throws Exception {
        // The thread snapshot is taken before the menu exists, so only timers the menu starts are
        // counted at the end.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        StartScreen menu = Robolectric.buildActivity(StartScreen.class).setup().get();
        View button = menu.findViewById(R.id.playBTN);
        TextView entry = menu.findViewById(R.id.menuTXT);

        assertEquals("Play Game", entry.getText().toString());
        // A left-to-right drag on the first entry leaves it in place, so the list does not wrap.
        Host.swipe(button, 100, 200, 400, 200);
        assertEquals("Play Game", entry.getText().toString());
        // Right to left moves forward, in the order Play Game, Options, Legal Stuff.
        Host.swipe(button, 400, 200, 100, 200);
        assertEquals("Options", entry.getText().toString());
        Host.swipe(button, 400, 200, 100, 200);
        assertEquals("Legal Stuff", entry.getText().toString());
        // Forward from the last entry also stays put.
        Host.swipe(button, 400, 200, 100, 200);
        assertEquals("Legal Stuff", entry.getText().toString());
        Host.swipe(button, 100, 200, 400, 200);
        assertEquals("Options", entry.getText().toString());
        // Zero means that every timer the menu started ended within the 5 s wait.
        assertEquals(0, Host.timerThreadsLeft(before));
    }

    @Test
    public void menuTapOpensTheEntryShown() {
        StartScreen menu = Robolectric.buildActivity(StartScreen.class).setup().get();
        View button = menu.findViewById(R.id.playBTN);

        // Equal start and end points make a tap; the same menu instance takes the later drags, so
        // the selection carries over between taps.
        Host.swipe(button, 200, 200, 200, 200);
        assertEquals(DeckScreen.class.getName(), Host.nextScreen(menu));
        Host.swipe(button, 400, 200, 100, 200);
        Host.swipe(button, 200, 200, 200, 200);
        assertEquals(Options.class.getName(), Host.nextScreen(menu));
        Host.swipe(button, 400, 200, 100, 200);
        Host.swipe(button, 200, 200, 200, 200);
        assertEquals(LegalStuff.class.getName(), Host.nextScreen(menu));
    }

    @Test
    public void legalStuffReturnsToTheMenu() {
        LegalStuff legal = Robolectric.buildActivity(LegalStuff.class).setup().get();
        legal.findViewById(R.id.lsBTN).performClick();
        assertEquals(StartScreen.class.getName(), Host.nextScreen(legal));
    }

    @Test
    public void endScreenShowsTheScoreAndOffersAnotherGameOrTheMenu() {
        // Stored before the screen is built, because the test expects the score to be shown as
        // soon as the screen is set up.
        info.setScore(7);
        EndScreen end = Robolectric.buildActivity(EndScreen.class).setup().get();

        assertEquals("7", ((TextView) end.findViewById(R.id.scoreTXT)).getText().toString());
        // Each nextScreen call takes one intent off the queue, so the second check sees only the
        // menu button's intent.
        end.findViewById(R.id.playAgainBTN).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextScreen(end));
        end.findViewById(R.id.mainMenuBTN).performClick();
        assertEquals(StartScreen.class.getName(), Host.nextScreen(end));
    }
}
