package me.valberio.launchpads;

// Each constant is named COLOR_ID, where ID is the wool data value.
public enum WoolColor
{
	/**
	 * Names must keep one underscore before a number, since the loader parses that suffix.
	 */
	WHITE_0     (),
	ORANGE_1    (),
	MAGENTA_2   (),
	LIGHTBLUE_3 (),
	YELLOW_4    (),
	LIME_5      (),
	PINK_6      (),
	GRAY_7      (),
	LIGHTGRAY_8 (),
	CYAN_9      (),
	PURPLE_10   (),
	BLUE_11     (),
	BROWN_12    (),
	GREEN_13    (),
	RED_14      (),
	BLACK_15    (),
	ALL_0       ();
	
	private WoolColor() {}
}
