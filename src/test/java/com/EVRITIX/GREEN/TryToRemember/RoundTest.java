/*
 * Tests a round from deck choice to end. DeckScreen picks one fact per point of difficulty, shows
 * them and stores each fact's six asset lines in info. MainActivity deals cards from that deck,
 * with the score held in the timer view. Right swipes score until a card comes back and gets a
 * left swipe, which stops the theme and opens EndScreen with the score. The tests also check that
 * the countdown ends a game left alone and that a game left by back ends its timer.
 */
package com.EVRITIX.GREEN.TryToRemember;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    @Before
    public void setUp() {
        Host.setUpMedia();
        // Audio is on so the players are started, and difficulty 2 gives two facts unless a test
        // sets it again.
        info.setAudio(true);
        info.setDifficulty(2);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a private player by field name, for example "themeplayer" or "mp".
     */
    private static ShadowMediaPlayer.State state(MainActivity game, String player) {
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(game, player)).getState();
    }

    @Test
    public void deckScreenShowsTheFactsAndStoresTheirCards() throws Exception {
        info.setDifficulty(3);
        DeckScreen deck = Robolectric.buildActivity(DeckScreen.class).setup().get();
        // Each fact's asset file is named by the fact's index in this array, for example "5" for
        // facts[5].
        List<String> facts = Arrays.asList((String[]) ReflectionHelpers.getField(deck, "facts"));
        // Cards are stored in the order deck1, deck3, deck2, so this array's order matches the
        // blocks checked below.
        String[] shown = {text(deck, R.id.deck1), text(deck, R.id.deck3), text(deck, R.id.deck2)};

        // Three different texts show that three distinct facts were picked for difficulty 3, and
        // deck4 stays empty.
        assertEquals(3, new HashSet<>(Arrays.asList(shown)).size());
        assertEquals("", text(deck, R.id.deck4));
        String[] cards = info.getCards();
        // 3 facts × 6 lines = 18 cards.
        assertEquals(18, cards.length);
        for (int r = 0; r < 3; r++) {
            InputStream file = deck.getAssets().open("" + facts.indexOf(shown[r]));
            // The \A delimiter makes the whole file one token, which is then split into its lines.
            String[] lines = new Scanner(file).useDelimiter("\\A").next().split("\n");
            // The fact shown at position r fills cards r*6 to r*6+5; for r = 1 this is cards 6 to
            // 11.
            assertArrayEquals(lines, Arrays.copyOfRange(cards, r * 6, r * 6 + 6));
        }

        deck.findViewById(R.id.startGame).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextScreen(deck));
    }

    @Test
    public void swipesScoreUntilACardGetsTheOtherSwipe() throws Exception {
        // Built first so that info holds a deck; the snapshot comes after it, so only the game's
        // timers count.
        Robolectric.buildActivity(DeckScreen.class).setup();
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        View container = game.findViewById(R.id.container);
        Set<String> swiped = new HashSet<>();

        assertEquals(ShadowMediaPlayer.State.STARTED, state(game, "themeplayer"));
        // The timer view holds the score, which starts at 1.
        assertEquals("1", text(game, R.id.timer));
        swiped.add(text(game, R.id.card));
        Host.swipe(container, 100, 200, 400, 200);
        assertEquals("2", text(game, R.id.timer));
        // A scoring swipe also plays the effect player.
        assertEquals(ShadowMediaPlayer.State.STARTED, state(game, "mp"));

        // Stops on the first card that was already seen.
        while (swiped.add(text(game, R.id.card))) {
            Host.swipe(container, 100, 200, 400, 200);
        }
        int score = Integer.parseInt(text(game, R.id.timer));
        Host.swipe(container, 100, 200, 400, 200);
        // A right swipe on a repeated card still adds one, so a repeat alone does not end the
        // round.
        assertEquals("" + (score + 1), text(game, R.id.timer));
        assertEquals(ShadowMediaPlayer.State.STARTED, state(game, "themeplayer"));

        while (swiped.add(text(game, R.id.card))) {
            Host.swipe(container, 100, 200, 400, 200);
        }
        score = Integer.parseInt(text(game, R.id.timer));
        // A left swipe on a repeated card ends the round with the score shown before it.
        Host.swipe(container, 400, 200, 100, 200);
        assertEquals(EndScreen.class.getName(), Host.nextScreen(game));
        assertEquals(score, info.getScore());
        // STOPPED, not END: the theme is stopped when the round ends, not released.
        assertEquals(ShadowMediaPlayer.State.STOPPED, state(game, "themeplayer"));
        assertEquals(0, Host.timerThreadsLeft(before));
    }

    @Test
    public void theCountdownEndsTheGameWhenNoSwipeComes() throws Exception {
        Robolectric.buildActivity(DeckScreen.class).setup();
        // This game is left by the back key and destroyed; its countdown must not fire later.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = null;
        // Waits up to 10 s, in 100 ms steps, running posted work each time. If nothing starts,
        // next stays null and the check below fails with a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(game).getNextStartedActivity();
        }
        assertEquals(EndScreen.class.getName(), next.getComponent().getClassName());
        Thread.sleep(300);
        // The 300 ms pause lets any timer still running in the left game fire; the check then
        // expects that it started nothing.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void everyCardOfTheDeckIsDealtAboutAsOften() {
        String[] cards = {"first", "second", "third", "last"};
        // The deck is set directly, so no DeckScreen is needed.
        info.setCards(cards);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        View container = game.findViewById(R.id.container);
        int draws = 200;
        int last = 0;
        for (int i = 0; i < draws; i++) {
            Host.swipe(container, 100, 200, 400, 200);
            if (text(game, R.id.card).equals("last")) {
                last++;
            }
        }
        // With integer division, 200 / 4 / 2 = 25, so "last" must come more than 25 times, half
        // its fair share of 50.
        assertTrue("last card dealt " + last + " times in " + draws, last > draws / cards.length / 2);
    }
}
