/*
 * Checks the Options screen against the settings that info holds. The difficulty buttons set a
 * fact count and two labels, and the switch flips the audio flag and starts or stops the screen's
 * own theme player. The back button and the back key each have to end the music. The players are
 * read by reflection through their field names, so renaming those fields breaks these tests.
 */
package com.EVRITIX.GREEN.TryToRemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    private ActivityController<Options> controller;
    private Options options;

    @Before
    public void setUp() {
        // Each test begins with audio on and difficulty 2, stored before the screen is built,
        // because the screen reads these settings when it is created.
        Host.setUpMedia();
        info.setAudio(true);
        info.setDifficulty(2);
        controller = Robolectric.buildActivity(Options.class).setup();
        options = controller.get();
    }

    /**
     * The field name has to match the screen's player field; a field of any other type fails at
     * the cast.
     */
    private static ShadowMediaPlayer music(Options options) {
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(options, "themeplayer"));
    }

    /**
     * Clicks, then checks the stored count, the label and the count line. For example, 4 gives "4
     * Facts to remember".
     */
    private void assertDifficulty(int button, int facts, String label) {
        options.findViewById(button).performClick();
        assertEquals(facts, info.getDifficulty());
        assertEquals(label, ((TextView) options.findViewById(R.id.textView15)).getText().toString());
        assertEquals(facts + " Facts to remember",
                ((TextView) options.findViewById(R.id.textView16)).getText().toString());
    }

    @Test
    public void difficultyButtonsSetTheFactsAndBothTexts() {
        // Easy comes last so that the count goes back to the value 2 from setUp only after it has
        // changed, which shows that the texts are rewritten on each click.
        assertDifficulty(R.id.button3, 4, "Insane");
        assertDifficulty(R.id.button2, 3, "Hard");
        assertDifficulty(R.id.button, 2, "Easy");
    }

    @Test
    public void switchTurnsTheAudioOffAndOnAndBackOpensTheMenu() {
        // As on a device, a call that the player's state does not allow puts it in its error state.
        music(options).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Starting from audio on, the first click must turn it off.
        options.findViewById(R.id.switch1).performClick();
        assertFalse(info.isAudio());
        // A second screen built while audio is off must still be able to start its player from the
        // switch. Under EMULATE, an illegal call sequence would put it in its error state, not
        // STARTED.
        Options enteredWithoutMusic = Robolectric.buildActivity(Options.class).setup().get();
        music(enteredWithoutMusic).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        enteredWithoutMusic.findViewById(R.id.switch1).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, music(enteredWithoutMusic).getState());
        // The first screen, whose player was stopped earlier, must turn audio back on and get its
        // player to STARTED again, which under EMULATE needs a legal sequence of calls after the
        // stop.
        options.findViewById(R.id.switch1).performClick();
        assertTrue(info.isAudio());
        assertEquals(ShadowMediaPlayer.State.STARTED, music(options).getState());

        // The shared player is taken before leaving, because END later shows that release() was
        // called on it.
        MediaPlayer shared = ReflectionHelpers.getStaticField(info.class, "themeplayerz");
        options.findViewById(R.id.button4).performClick();
        assertEquals(StartScreen.class.getName(), Host.nextScreen(options));
        Robolectric.buildActivity(StartScreen.class).setup();
        // Only after the menu is built is the shared player expected to be released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(shared).getState());
    }

    @Test
    public void theBackKeyEndsTheMusic() {
        // The back key is followed by the full teardown; by destroy the screen's player must be
        // released.
        options.onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, music(options).getState());
    }
}
