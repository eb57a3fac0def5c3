package com.EVRITIX.GREEN.TryToRemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    private Options options;

    @Before
    public void setUp() {
        Host.setUpMedia();
        info.setAudio(true);
        info.setDifficulty(2);
        options = Robolectric.buildActivity(Options.class).setup().get();
    }

    private void assertDifficulty(int button, int facts, String label) {
        options.findViewById(button).performClick();
        assertEquals(facts, info.getDifficulty());
        assertEquals(label, ((TextView) options.findViewById(R.id.textView15)).getText().toString());
        assertEquals(facts + " Facts to remember",
                ((TextView) options.findViewById(R.id.textView16)).getText().toString());
    }

    @Test
    public void difficultyButtonsSetTheFactsAndBothTexts() {
        assertDifficulty(R.id.button3, 4, "Insane");
        assertDifficulty(R.id.button2, 3, "Hard");
        assertDifficulty(R.id.button, 2, "Easy");
    }

    @Test
    public void switchTurnsTheAudioOffAndOnAndBackOpensTheMenu() {
        options.findViewById(R.id.switch1).performClick();
        assertFalse(info.isAudio());
        options.findViewById(R.id.switch1).performClick();
        assertTrue(info.isAudio());

        options.findViewById(R.id.button4).performClick();
        assertEquals(StartScreen.class.getName(), Host.nextScreen(options));
    }
}
