/*
 * Keeps settings and state shared by the screens in static fields for the life of the process: the
 * score, the card list, the audio flag, the difficulty and one theme MediaPlayer. setMusic creates
 * or replaces that player, and the start and end methods loop or pause it.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.content.Context;
import android.media.MediaPlayer;

public class info {
    private static int score;
    private static String[] cards;
    /**
     * Defaults to on; StartScreen checks it before playing its theme and swipe sound.
     */
    private static boolean audio = true;
    private static int difficulty = 2;
    private static MediaPlayer themeplayerz;

    public static int getScore() {
        return score;
    }

    public static void setScore(int score) {
        info.score = score;
    }

    public static String[] getCards() {
        return cards;
    }

    /**
     * Stores the caller's array as given, so later changes to that array are seen through
     * getCards.
     */
    public static void setCards(String[] cards) {
        info.cards = cards;
    }

    public static boolean isAudio() {
        return audio;
    }

    public static void setAudio(boolean audio) {
        info.audio = audio;
    }

    public static int getDifficulty() {
        return difficulty;
    }

    public static void setDifficulty(int difficulty) {
        info.difficulty = difficulty;
    }

    /**
     * Replaces the shared theme player, releasing the one before; the music methods below require
     * this to have run first.
     */
    public static void setMusic(Context context)
    {
        if (themeplayerz != null) {
            themeplayerz.release();
        }
        themeplayerz = MediaPlayer.create(context,R.raw.ftheme2);
    }

    public static void endMusic()
    {
        System.out.println("kappya");
        themeplayerz.setLooping(false);
        // Pausing keeps the playback position, so a later startMusic resumes where it stopped and
        // loops again.
        themeplayerz.pause();

    }
    public static void startMusic() {
        themeplayerz.setLooping(true);
        themeplayerz.start();
    }

    public static void endMusic2(Context context)
    {
        System.out.println("kappya");
        themeplayerz.setLooping(false);
        themeplayerz.pause();

    }

    public static void startMusic2() {
        themeplayerz.setLooping(true);
        themeplayerz.start();
    }


}
