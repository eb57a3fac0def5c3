/*
 * Holds the start (x, y) and end (ex, ey) of one touch gesture in static fields and turns them
 * into direction codes with a 100 px threshold. Callers set the four points, then read the codes.
 * Each classifier zeroes the coordinates it owns, so the order of the two calls changes the
 * vertical result.
 */
package com.EVRITIX.GREEN.TryToRemember;

public class SwipeController {
    private static int x;
    private static int y;
    private static int ex;
    private static int ey;

    public static int getX() {
        return x;
    }
    public static void setX(int x)
    {
        SwipeController.x = x;
    }

    public static int getY()
    {
        return y;
    }

    public static void setY(int y)
    {
        SwipeController.y = y;
    }

    public static int getEx()
    {
        return ex;
    }

    public static void setEx(int ex)
    {
        SwipeController.ex = ex;
    }

    public static int getEy()
    {
        return ey;
    }

    public static void setEy(int ey)
    {
        SwipeController.ey = ey;
    }

    // 1 = swipe right, 2 = swipe left, 3 = no horizontal swipe; resets the x coordinates
    public static int getSwipeMotionX()
    {
        // For example, x 500 and ex 300 give -200, which is below -100, so the result is 2; a move
        // of exactly 100 px either way gives 3.
        int difference = ex - x;

        System.out.println(x + " and " + ex + " = " + difference);
        ex = 0;
        x = 0;
        int res;
        if (difference > 100)
        {
            res = 1;
        }
        else if (difference < -100)
        {
            res = 2;
        }
        else
        {
            res = 3;
        }

        return res;
    }

    // 1 = swipe down, 2 = swipe up, 3 = mostly horizontal, 4 = other; resets the y coordinates
    public static int getSwipeMotionY()
    {
        // Reads x and ex, which getSwipeMotionX zeroes; if that ran first, difference is 0 here
        // and only 1, 2 or 4 can come back.
        int difference = ex-x;
        int dif2 = ey-y;
        System.out.println(x+ " and " + ex + " = " + difference);
        ey = 0;
        y = 0;
        int res;
        if (dif2 > 100 && Math.abs(dif2) > Math.abs(difference))
        {
            res = 1;
        }
        else if (dif2 < -100 && Math.abs(dif2) > Math.abs(difference))
        {
            res = 2;
        }
        else if (Math.abs(dif2) < Math.abs(difference))
        {
            res = 3;
        }
        else
        {
            res = 4;
        }
        return res;
    }
}
