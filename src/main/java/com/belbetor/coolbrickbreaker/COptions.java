package com.belbetor.coolbrickbreaker;

/**
 * Saved in options.dat with libGDX Json, so it keeps a no-argument constructor.
 */
public class COptions {

    static final int maxVolume = 10;

    public int applicationLaunches = 0;
    public String lastNameEntered = "";
    // Volumes run from 0 to maxVolume.
    public int musicVolume = 7;
    public int soundVolume = maxVolume;

    public float getMusicVolumeFloat() {
        return (float) musicVolume / maxVolume;
    }

    public float getSoundVolumeFloat() {
        return (float) soundVolume / maxVolume;
    }

}
