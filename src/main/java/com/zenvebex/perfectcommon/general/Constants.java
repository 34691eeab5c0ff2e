/*
 * Collects shared values: string keys built on the package name, an alpha for disabled views, a
 * photo size, integer codes and a position index.
 */
package com.zenvebex.perfectcommon.general;

public class Constants {
    public static final String AUTHOR = "examplestudio";
    private static String packageName;

    public static final String PARAM_RECIPE_ID = packageName + ".recipe";
    public static final String PARAM_SCROLL_POS = packageName + ".scroll_pos";
    public static final String CRASH_REPORT = packageName + ".crash_report";

    public static final int CONTAINER_ID = 64;
    
    /**
     * 0.5 renders a view at half opacity.
     */
    public static final float DISABLED_ALPHA = 0.5f;
	
	public static final int DRINK_PHOTO_SIZE = 764;

    Constants() {
    	packageName = PerfectCommon.getAppContext().getPackageName();
	}
    
    public final static int NEW_RECIPE = 598;
    public final static int PICK_SHARE_METHOD = 698;
    public final static int SHARE = 699;
    
    public final static int CABINET_POSITION = 2;
}
