/*
 * A class with no state: its one constructor takes a context and keeps nothing.
 */
package com.lantatec.funny.challenges.videos;

import android.content.Context;

/**
 * The player's saved values. The player only creates it: nothing is saved or read yet.
 */
public class Saving_Values {

    public Saving_Values(Context context) {
    }
}
