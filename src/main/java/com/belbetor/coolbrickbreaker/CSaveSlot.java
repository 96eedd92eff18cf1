package com.belbetor.coolbrickbreaker;

/**
 * One of the three slots saved in saveslots.dat with libGDX Json. Level is the level the slot's
 * next game starts at.
 */
public class CSaveSlot {

    public int Level = 1;
    public boolean GameCompleted = false;

}
