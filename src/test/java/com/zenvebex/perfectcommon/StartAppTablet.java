package com.zenvebex.perfectcommon;

import org.robolectric.annotation.Config;

/** The start on a tablet: landscape, several panes side by side (README). */
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class StartAppTablet extends StartApp {
}
