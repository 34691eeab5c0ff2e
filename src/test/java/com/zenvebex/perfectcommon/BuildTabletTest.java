package com.zenvebex.perfectcommon;

import org.robolectric.annotation.Config;

/** On a tablet: the build screen beside the live recipe card. */
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class BuildTabletTest extends BuildTest {
}
