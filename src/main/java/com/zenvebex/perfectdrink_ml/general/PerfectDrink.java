/*
 * Sets app-wide values when the application starts. After the parent's startup runs, it assigns
 * the tutorial video address and the social app IDs. It then swaps in a language-specific video
 * when the device's default language has its own video.
 */
package com.zenvebex.perfectdrink_ml.general;

import com.zenvebex.perfectcommon.general.PerfectCommon;

import java.util.Locale;

public class PerfectDrink extends PerfectCommon {

    @Override
    public void onCreate() {
        // Runs before the assignments below, so they take precedence over any values the parent's
        // startup gives these fields.
        super.onCreate();

        //--- initialize properties -------------------------
        tutorialURL = "http://player.vimeo.com/external/79517759.sd.mp4?s=4056479d04a8171679050b001d02df2e";
        facebookAppID = "YOUR_FACEBOOK_APP_ID";
        pinterestAppID = "YOUR_PINTEREST_APP_ID";

        // pick the tutorial video matching the device language, if one exists
        String lc = Locale.getDefault().getLanguage();
        // Only the language code is compared, so the region is ignored: a device set to fr_CA gets
        // the French video. Any other language keeps the default assigned above.
        if (lc.equals("da")) {
            tutorialURL = "http://player.vimeo.com/external/93514843.sd.mp4?s=22cf2e73d75b1c99afed0f4cc3375bda";
        } else if (lc.equals("de")) {
            tutorialURL = "http://player.vimeo.com/external/93526490.sd.mp4?s=96ceb50a02c8e8a753be2e6aba621a8f";
        } else if (lc.equals("es")) {
            tutorialURL = "http://player.vimeo.com/external/93529223.sd.mp4?s=be5dcab2c7a831436816ba3e235560ba";
        } else if (lc.equals("fi")) {
            tutorialURL = "http://player.vimeo.com/external/93526493.sd.mp4?s=c48110ff80ed15445bdd8a6692fc6c8a";
        } else if (lc.equals("fr")) {
            tutorialURL = "http://player.vimeo.com/external/93526496.sd.mp4?s=2eca4ffca02a7afb227e7c1e64e8fb47";
        } else if (lc.equals("nb")) {
            tutorialURL = "http://player.vimeo.com/external/93526489.sd.mp4?s=75c1c17489c0673462eee64baeb3a397";
        } else if (lc.equals("sv")) {
            tutorialURL = "http://player.vimeo.com/external/93535166.sd.mp4?s=7dc8c5a163ad24c0d97e2b9b41db0d95";
        }
    }
}
