package com.belbetor.coolbrickbreaker;

/**
 * The catalog of games promoted by the More Games menu and at start. Each game has two atlases
 * under PromotedGames/: the description one with the region "Title", and the screenshots one with
 * indexed "Thumbnail" and "Screenshot" regions.
 */
class CPromotedGame {

    public final String packageName;
    public final String descriptionText;

    private CPromotedGame(String packageName, String descriptionText) {
        this.packageName = packageName;
        this.descriptionText = descriptionText;
    }

    /**
     * Built on each call, so the descriptions follow the loaded language.
     */
    static CPromotedGame[] getAll() {
        return new CPromotedGame[] { new CPromotedGame("com.example.coollines", Texts.promotedGameDescription) };
    }

    static CPromotedGame getByPackage(String packageName) {
        for (CPromotedGame promotedGame : getAll())
            if (promotedGame.packageName.equals(packageName))
                return promotedGame;
        return null;
    }

    String getFirstLaunchFileName() {
        return packageName + ".firstlaunch";
    }

    String getAlreadyShownFileName() {
        return packageName + ".alreadyshown";
    }

    String getDescriptionAtlasFileName() {
        return "PromotedGames/" + packageName + ".description.atlas";
    }

    String getScreenshotsAtlasFileName() {
        return "PromotedGames/" + packageName + ".screenshots.atlas";
    }

}
