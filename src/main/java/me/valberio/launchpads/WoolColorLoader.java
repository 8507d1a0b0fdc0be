/*
 * Maps a wool color given as a name or a number to its data value. It reads each WoolColor
 * constant name, splitting at the underscore into a color name and a numeric id.
 */
package me.valberio.launchpads;

public class WoolColorLoader {
	// Returns the wool data value for a color name or id, -1 for "all", or 16 if unknown.
	public static int getWoolColor(Object value) {
		WoolColor[] woolColors = WoolColor.values();
		boolean isNumber = false;
		int number = 0;
		
		try {
			number = Integer.parseInt(value.toString());
			isNumber = true;
		}
		catch(Exception ex) {
			isNumber = false;
		}
		
		if(value.toString().equalsIgnoreCase("all"))
			return -1;
		
		if(!isNumber) {
			for(WoolColor woolColor : woolColors) {
				String colorName = woolColor.name().split("_")[0].toLowerCase();
				int colorId = Integer.parseInt(woolColor.name().split("_")[1].toLowerCase());
				
				if(colorName.equalsIgnoreCase(value.toString()))
					return colorId;
			}
			
			return 16;
		}
		else {
			// Numeric input only passes a range check. For example, "14" matches RED_14 and
			// returns 14, while "20" matches nothing and falls through to 16.
			for(WoolColor woolColor : woolColors) {
				int colorId = Integer.parseInt(woolColor.name().split("_")[1].toLowerCase());
				
				if(colorId == number)
					return colorId;
			}
		}
		
		return 16;
	}
}
