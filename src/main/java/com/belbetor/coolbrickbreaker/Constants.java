package com.belbetor.coolbrickbreaker;

class Constants {

    /**
     * The store this build is made for. AndroidGame.setStoreSpecifics keeps the Google Play values
     * for GooglePlay and overrides them for the others.
     */
    enum EAppStore { GooglePlay, AmazonAppstore, RestrictiveStore, NonRestrictiveStore }

    static final EAppStore appStore = EAppStore.GooglePlay;

    /**
     * This game's own package, whose store page the rate menu opens.
     */
    static final String packageName = "com.belbetor.coolbrickbreaker";

}
